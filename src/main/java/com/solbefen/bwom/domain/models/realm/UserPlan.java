/*
 * Plan record that Realm stores and Gson fills, with plan_id mapped onto id. It has no primary
 * key, so equal ids are stored as separate rows. created stays an unparsed String.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class UserPlan extends RealmObject {
    @SerializedName("plan_id")
    private String id;

    private String created;

    private String store;

    public UserPlan() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }
}
