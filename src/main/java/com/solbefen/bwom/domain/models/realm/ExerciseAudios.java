/*
 * Realm object grouping up to three Audio clips for one exercise (intro, position and pattern),
 * any of which may be null.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmObject;

public class ExerciseAudios extends RealmObject {

    private String id;
    private Audio intro;
    private Audio position;
    private Audio pattern;

    public ExerciseAudios() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public Audio getIntro() {
        return intro;
    }

    public Audio getPosition() {
        return position;
    }

    public Audio getPattern() {
        return pattern;
    }
}
