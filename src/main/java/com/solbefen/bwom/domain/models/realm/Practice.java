/*
 * Stores one practice as a Realm row that Gson can also fill from JSON, with the goal fields read
 * from the color, color_highlight, goal_id and goal_short keys. The getters and setters pass each
 * field through unchanged, except for the two color getters. Those getters return a fixed fallback
 * string whenever the stored value is null.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Practice extends RealmObject {

    /**
     * Primary key, so Realm keeps at most one row for each id value.
     */
    @PrimaryKey
    private String id;
    /**
     * Held as a String, so any sort on it is lexical: "10" comes before "9".
     */
    private String order;

    private String identifier;
    private String title;
    private String subtitle;
    private String content;
    private String time;

    @SerializedName("color")
    private String goalColor;
    @SerializedName("color_highlight")
    private String goalColorHighlight;

    @SerializedName("goal_id")
    private String goalId;
    @SerializedName("goal_short")
    private String goalTitle;
    /**
     * Has no SerializedName, so it is read from the JSON key "completed" and stays false when that
     * key is absent.
     */
    private boolean completed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    /**
     * The fallback is applied on each read and is never written back, so a null set here stays
     * null in storage.
     */
    public String getGoalColor() {
        if (goalColor == null) {
            return "90f5e1";
        }
        return goalColor;
    }

    public void setGoalColor(String goalColor) {
        this.goalColor = goalColor;
    }

    public String getGoalTitle() {
        return goalTitle;
    }

    public void setGoalTitle(String goalTitle) {
        this.goalTitle = goalTitle;
    }

    /**
     * This works like getGoalColor, with its own fallback string for a null value.
     */
    public String getGoalColorHighlight() {
        if (goalColorHighlight == null) {
            return "23A58C";
        }
        return goalColorHighlight;
    }

    public void setGoalColorHighlight(String goalColorHighlight) {
        this.goalColorHighlight = goalColorHighlight;
    }

}
