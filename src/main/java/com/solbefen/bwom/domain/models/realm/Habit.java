/*
 * Realm object for one habit linked to a goal, filled by Gson from snake_case keys through
 * SerializedName and editable through setters. It has the same goal fields and completed flag as
 * Curiosity, and adds a description and an order value.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Habit extends RealmObject {

    /**
     * There is no primary key, so Realm keeps duplicate ids as separate rows.
     */
    private String id;
    private String title;
    private String description;
    /**
     * order is text, so if rows are ever sorted by it, the comparison goes character by character
     * and "10" comes before "2".
     */
    private String order;
    /**
     * Read from reading_time and kept as the string received.
     */
    @SerializedName("reading_time")
    private String readingTime;
    @SerializedName("goal_id")
    private String goalId;
    @SerializedName("goal_title")
    private String goalTitle;
    @SerializedName("goal_color")
    private String goalColor;
    @SerializedName("goal_color_highlight")
    private String goalColorHighlight;
    /**
     * A primitive boolean, so a missing completed key leaves it false.
     */
    private boolean completed;

    public Habit() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getReadingTime() {
        return readingTime;
    }

    public void setReadingTime(String readingTime) {
        this.readingTime = readingTime;
    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    public String getGoalTitle() {
        return goalTitle;
    }

    public void setGoalTitle(String goalTitle) {
        this.goalTitle = goalTitle;
    }

    public String getGoalColor() {
        return goalColor;
    }

    public void setGoalColor(String goalColor) {
        this.goalColor = goalColor;
    }

    public void setGoalColorHighlight(String goalColorHighlight) {
        this.goalColorHighlight = goalColorHighlight;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
