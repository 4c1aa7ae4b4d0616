/*
 * Realm object for one knowledge article linked to a goal, unique by its id. Gson fills it from
 * the JSON, using SerializedName for the snake_case keys. getImage and getJsonUrl derive values
 * from the nested media and resource links, and getReadingTime turns the stored int into text.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Knowledge extends RealmObject {

    /**
     * As the primary key, id makes Realm reject a second row with the same value on a plain copy,
     * while an update-style copy replaces the stored row.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String description;
    private String content;
    /**
     * When parsed by the Gson built in APIService, this date must match the pattern yyyy-MM-dd
     * HH:mm:ss.
     */
    private Date date;
    private String link;
    @SerializedName("share_url")
    private String shareUrl;
    private Media media;
    @SerializedName("resource_uri")
    private RealmList<Href> resourceUrl;
    private int free;
    private boolean read;
    private boolean completed;
    /**
     * An int here, so a missing reading_time key reads as 0.
     */
    @SerializedName("reading_time")
    private int readingTime;
    /**
     * know_order is text, so any sort on it compares characters and "10" comes before "2".
     */
    @SerializedName("know_order")
    private String knowOrder;
    @SerializedName("goal_id")
    private String goalId;
    @SerializedName("goal_title")
    private String goalTitle;
    @SerializedName("goal_color")
    private String goalColor;
    @SerializedName("goal_color_highlight")
    private String goalColorHighlight;

    public Knowledge() {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /**
     * The sparkling rendition, else the full one, as GenericItemTimeLine.getImage picks it.
     */
    public String getImage() {
        // Traced through: a sparkling rendition with a URL gives that URL. A sparkling rendition
        // whose URL is null falls through to full. If full is missing the result is null, and a
        // full with no URL also yields null.
        if (media == null) return null;
        if (media.getSparkling() != null && media.getSparkling().getSourceUrl() != null) {
            return media.getSparkling().getSourceUrl();
        } else if (media.getFull() != null) {
            return media.getFull().getSourceUrl();
        }
        return null;
    }

    public void setResourceUrl(RealmList<Href> resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    /**
     * The first resource Href, or null when there is none.
     */
    public String getJsonUrl() {
        // Guards against both a missing and an empty list. Otherwise only the first Href counts,
        // so [a, b] gives a's href, which may itself be null.
        if (resourceUrl == null || resourceUrl.isEmpty()) return null;
        return resourceUrl.get(0).getHref();
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getReadingTime() {
        // readingTime 5 becomes "5", and an unset value becomes "0", so the result is never null.
        return String.valueOf(readingTime);
    }

    public void setReadingTime(int readingTime) {
        this.readingTime = readingTime;
    }

    public void setKnowOrder(String knowOrder) {
        this.knowOrder = knowOrder;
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
}
