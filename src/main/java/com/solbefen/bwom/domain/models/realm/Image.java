/*
 * Realm object for one image link. Gson fills url from the JSON key source_url, and both getters
 * return that value.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Image extends RealmObject {

    @SerializedName("source_url")
    private String url;

    public Image() {
    }

    public String getUrl() {
        return url;
    }

    /**
     * The same URL as getUrl.
     */
    public String getSourceUrl() {
        return url;
    }
}
