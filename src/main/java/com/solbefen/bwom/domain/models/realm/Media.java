/*
 * Realm-stored bundle of image variants of one exercise, keyed by a numeric id; ObjExercise reads
 * the small and normal variants through its null-safe image getters.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Media extends RealmObject {

    /**
     * Realm primary key, so no two stored Media rows can share this id.
     */
    @PrimaryKey
    private long id;
    private Image small;
    private Image normal;
    private Image large;
    private Image sparkling;
    private Image full;

    public Media() {
    }

    public Image getSmall() {
        return small;
    }

    public Image getNormal() {
        return normal;
    }

    public Image getSparkling() {
        return sparkling;
    }

    public Image getFull() {
        return full;
    }
}
