/*
 * Timeline message stored by Realm and filled by Gson from JSON keys that mostly carry a message_
 * prefix. It has no logic beyond getters and setters. TimelineItem returns it both as the single
 * sales entry and as the entries of its messages list.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TimelineMessage extends RealmObject {
    /**
     * message_id becomes the primary key, so two messages that share that id map to the same Realm
     * row key.
     */
    @PrimaryKey
    @SerializedName("message_id")
    private String id;
    @SerializedName("message_title")
    private String title;
    @SerializedName("message_body")
    private String body;
    @SerializedName("message_cta")
    private String cta;
    @SerializedName("message_action")
    private String action;
    @SerializedName("message_type")
    private String type;
    /**
     * Read from goal_id and endpoint, the two keys without the message_ prefix.
     */
    @SerializedName("goal_id")
    private String goalId;
    @SerializedName("endpoint")
    private String endpoint;

    public TimelineMessage() {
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCta() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

}
