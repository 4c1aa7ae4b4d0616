/*
 * Realm object for one exploration and its ordered steps. The field names are snake_case, so Gson
 * matches the JSON keys without SerializedName, while the accessors use camelCase names.
 */
package com.solbefen.bwom.domain.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Exploration extends RealmObject {

    /**
     * Neither id nor exploration_id is a primary key, so Realm does not reject duplicates of
     * either.
     */
    private String id;
    private String exploration_id;
    private String instance_id;
    private String title;
    private String survey_id;
    private String type;
    /**
     * A RealmList keeps its Step elements in the order they were given.
     */
    private RealmList<Step> steps;
    private String reading_time;
    private boolean completed;

    public Exploration() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExplorationId(String explorationId) {
        this.exploration_id = explorationId;
    }

    public String getInstanceId() {
        return instance_id;
    }

    public void setInstanceId(String instanceId) {
        this.instance_id = instanceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSurveyId() {
        return survey_id;
    }

    public void setSurveyId(String surveyId) {
        this.survey_id = surveyId;
    }

    public RealmList<Step> getSteps() {
        return steps;
    }

    public void setSteps(RealmList<Step> steps) {
        this.steps = steps;
    }

    /**
     * getTime and setTime read and write reading_time, and the value stays as text.
     */
    public String getTime() {
        return reading_time;
    }

    public void setTime(String time) {
        this.reading_time = time;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
