/*
 * Realm object for one audio clip: its URL and its length in seconds, which durationTime returns.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmObject;

public class Audio extends RealmObject {

    private String url;
    /**
     * Length of the clip in seconds.
     */
    private int duration;

    public Audio() {
    }

    public String getUrl() {
        return url;
    }

    public int durationTime() {
        return duration;
    }
}
