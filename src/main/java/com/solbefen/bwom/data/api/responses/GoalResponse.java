package com.solbefen.bwom.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.solbefen.bwom.domain.models.realm.Objective;

import java.util.List;

public class GoalResponse {
    /**
     * Non-empty when the user still has a test to answer before the goals.
     */
    @SerializedName("test_id")
    private String testId;
    private List<Objective> goals;
    @SerializedName("error_key")
    private String errorKey;

    public String getTestId() {
        return testId;
    }

    public List<Objective> getGoals() {
        return goals;
    }

    public String getErrorKey() {
        return errorKey;
    }
}
