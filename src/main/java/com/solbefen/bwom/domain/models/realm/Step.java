/*
 * Stores a single text as a Realm row whose text is its primary key, so identical texts share one
 * row.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Step extends RealmObject {

    @PrimaryKey
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
