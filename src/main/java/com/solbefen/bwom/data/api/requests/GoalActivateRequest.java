/*
 * Request body that activates a goal for a user, sent as user_id and goal_id.
 */
package com.solbefen.bwom.data.api.requests;

import com.google.gson.annotations.SerializedName;

public class GoalActivateRequest {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("goal_id")
    private String goalId;

    /**
     * Sent as reset_goal; being a primitive it defaults to false and is always written, never left
     * out as null.
     */
    @SerializedName("reset_goal")
    private boolean resetGoal;

    public GoalActivateRequest(String userId, String goalId, boolean resetGoal) {
        this.userId = userId;
        this.goalId = goalId;
        this.resetGoal = resetGoal;
    }
}
