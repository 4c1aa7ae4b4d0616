/*
 * Realm-stored partner, holding only a logo value read through getLogo.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmObject;

public class Partner extends RealmObject {

    private String logo;

    public Partner() {
    }

    public String getLogo() {
        return logo;
    }
}
