/*
 * Realm-stored exercise of an objective, also filled from JSON by Gson, where the annotated fields
 * take snake_case keys. It keeps its own text, duration, audio and completion flag. It copies the
 * owning goal's id, title and colours so the exercise can be shown without loading the goal.
 * Images come from an attached Media row, and getSmallImage and getNormalImage hide a missing
 * Media behind a null result.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ObjExercise extends RealmObject {

    /**
     * Plain stored value, not the key: several rows may hold the same id as long as their
     * identifiers differ.
     */
    private String id;
    /**
     * The identifier, not id, is the Realm primary key, so saving an exercise with an existing
     * identifier addresses that stored row.
     */
    @PrimaryKey
    private String identifier;
    private String order;
    private String name;
    private String description;
    private String time;
    /**
     * Gson fills this from the JSON key "position_image"; the field name itself does not appear in
     * the JSON.
     */
    @SerializedName("position_image")
    private String positionImg;
    private Media media;
    private ExerciseAudios audio;
    /**
     * The goal_* fields repeat data of the owning goal inside each exercise, so they must be set
     * again if the goal changes.
     */
    @SerializedName("goal_id")
    private String goalId;
    @SerializedName("goal_title")
    private String goalTitle;
    @SerializedName("goal_color")
    private String goalColor;
    @SerializedName("goal_color_highlight")
    private String goalColorHighlight;
    private boolean completed;

    public ObjExercise() {
    }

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

    public void setOrder(String order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPositionImg(String positionImg) {
        this.positionImg = positionImg;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /**
     * Returns null when no Media is attached; a non-null Media may still hold a null small image,
     * so callers check the Image too.
     */
    public Image getSmallImage() {
        return media != null ? media.getSmall() : null;
    }

    public Image getNormalImage() {
        return media != null ? media.getNormal() : null;
    }

    public ExerciseAudios getAudio() {
        return audio;
    }

    public void setAudio(ExerciseAudios audio) {
        this.audio = audio;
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

    /**
     * False for a new or never-updated exercise, since it is a primitive boolean.
     */
    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
