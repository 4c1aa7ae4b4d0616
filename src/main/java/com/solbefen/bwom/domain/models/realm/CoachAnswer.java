/*
 * Realm object for one answer option of a CoachQuestion. Its id can only be set here, while its
 * text can be both read and changed.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmObject;

public class CoachAnswer extends RealmObject {

    private String id;
    private String text;

    public CoachAnswer() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
