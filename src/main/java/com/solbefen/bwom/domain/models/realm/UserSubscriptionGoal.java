/*
 * Wraps a single goal id, read from the JSON key "goal_id" and used as the Realm primary key, so
 * Realm stores at most one row per id.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserSubscriptionGoal extends RealmObject {
    @PrimaryKey
    @SerializedName("goal_id")
    private String goalId;

    public UserSubscriptionGoal() {
    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }
}
