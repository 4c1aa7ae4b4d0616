/*
 * Realm-stored goal (objective) as delivered in JSON: text, colours, length in weeks and days,
 * exercise count, linked test and state flags, plus its habits, exercises and curiosities as Realm
 * lists. Gson maps the snake_case JSON keys through the annotations. Only some fields have
 * setters, so most values arrive only through deserialization or Realm.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Objective extends RealmObject {

    /**
     * String primary key; Realm keeps one stored Objective per id.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String description;
    /**
     * Hex colours without the leading '#'.
     */
    private String color;
    /**
     * Filled from "color_highlight"; paired with color for the goal's accent colours.
     */
    @SerializedName("color_highlight")
    private String colorHighlight;
    /**
     * Primitive ints default to 0 when the JSON omits the key, so a missing order, weeks or
     * total_days reads as zero rather than absent.
     */
    private int order;
    private int weeks;
    @SerializedName("total_days")
    private int totalDays;
    @SerializedName("num_exercises")
    private int numExercises;
    @SerializedName("test_id")
    private String testId;
    /**
     * active, paused and the flags below default to false when the key is missing.
     */
    private boolean active;
    private boolean paused;
    @SerializedName("test_completed")
    private boolean testCompleted;
    /**
     * Despite the name this is a boolean, read from the "subscription_type" key.
     */
    @SerializedName("subscription_type")
    private boolean subscriptionType;
    /**
     * Realm lists of related objects; they stay null until set or loaded, so callers should check
     * before iterating.
     */
    private RealmList<Habit> habits;
    private RealmList<ObjExercise> exercises;
    private RealmList<Curiosity> curiosities;

    public Objective() {
    }

    public String getId() {
        return id;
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

    public String getColor() {
        return color;
    }

    public String getColorHighlight() {
        return colorHighlight;
    }

    public int getWeeks() {
        return weeks;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getNumExercises() {
        return numExercises;
    }

    public void setNumExercises(int numExercises) {
        this.numExercises = numExercises;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isTestCompleted() {
        return testCompleted;
    }

    public boolean isSubscriptionType() {
        return subscriptionType;
    }

    public RealmList<Habit> getHabits() {
        return habits;
    }

    public void setHabits(RealmList<Habit> habits) {
        this.habits = habits;
    }

    public RealmList<ObjExercise> getExercises() {
        return exercises;
    }

    public void setExercises(RealmList<ObjExercise> exercises) {
        this.exercises = exercises;
    }

    public RealmList<Curiosity> getCuriosities() {
        return curiosities;
    }

    public void setCuriosities(RealmList<Curiosity> curiosities) {
        this.curiosities = curiosities;
    }
}
