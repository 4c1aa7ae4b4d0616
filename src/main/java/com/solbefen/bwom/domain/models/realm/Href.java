/*
 * Realm wrapper around one link string, read from the href key.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmObject;

public class Href extends RealmObject {

    private String href;

    public Href() {
    }

    public String getHref() {
        return href;
    }
}
