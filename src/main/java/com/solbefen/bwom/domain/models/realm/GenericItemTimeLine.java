/*
 * A Realm-stored timeline record that Gson fills from JSON, using the SerializedName keys where
 * the JSON name differs from the field. It holds the fields of every kind of timeline entry at
 * once. The type string is turned into a TimelineItemType by getItemType, and getItemByType then
 * builds a new object of the matching model class from the fields that kind uses. Several getters
 * add fallbacks on read (goal colours, image URL choice, first resource link), but the copy
 * methods read the raw fields, so the built objects never get those fallbacks.
 */
package com.solbefen.bwom.domain.models.realm;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.solbefen.bwom.enums.TimelineItemType;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Each private builder below reads only its own subset of these fields, and several fields are
 * renamed on the way (goalShort becomes the goal title, shortDescription becomes the knowledge
 * description). When adding a field, check which builders must copy it.
 */
public class GenericItemTimeLine extends RealmObject {

    private String id;
    /**
     * Holds the name of a TimelineItemType constant as text. It must match the constant name
     * exactly, case included, or getItemType yields null.
     */
    private String type;
    @SerializedName("exploration_id")
    private String explorationId;
    @SerializedName("goal_id")
    private String goalId;
    @SerializedName("goal_title")
    private String goalTitle;
    @SerializedName("goal_short")
    private String goalShort;
    /**
     * A nullable Boolean, so an absent JSON value stays null here. Every builder that copies it
     * turns null into false.
     */
    private Boolean completed;
    private String order;
    @SerializedName("know_order")
    private String knowOrder;
    @SerializedName("message_id")
    private String messageId;
    @SerializedName("message_title")
    private String messageTitle;
    @SerializedName("message_body")
    private String messageBody;
    @SerializedName("message_cta")
    private String messageCta;
    @SerializedName("message_action")
    private String messageAction;
    @SerializedName("message_type")
    private String messageType;
    @SerializedName("endpoint")
    private String endpoint;
    @SerializedName("knowledge_id")
    private String knowledgeId;
    private String title;
    private String subtitle;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("browser_link")
    private String browserLink;
    private Media media;
    /**
     * Only getKnowledge copies this value onward.
     */
    private int free;
    private boolean read;
    @SerializedName("resource_uri")
    private RealmList<Href> resourceUrl;
    private String shareUrl;
    private String content;
    private Date date;
    @SerializedName("goal_color")
    private String goalColor;
    @SerializedName("goal_color_highlight")
    private String goalColorHighlight;
    private String identifier;
    private String name;
    private String description;
    @SerializedName("position_image")
    private String positionImg;
    private String time;
    private ExerciseAudios audio;
    @SerializedName("curiosity_id")
    private String curiosityId;
    @SerializedName("habit_id")
    private String habitId;
    @SerializedName("reading_time")
    private String readingTime;

    @SerializedName("survey_id")
    private String surveyId;
    @SerializedName("instance_id")
    private String instanceId;
    @SerializedName("steps")
    private RealmList<Step> steps;

    public GenericItemTimeLine() {

    }

    public String getType() {
        return type;
    }

    public void setType(String analyticsType) {
        this.type = analyticsType;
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

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getMessageCta() {
        return messageCta;
    }

    public void setMessageCta(String messageCta) {
        this.messageCta = messageCta;
    }

    public String getMessageAction() {
        return messageAction;
    }

    public void setMessageAction(String messageAction) {
        this.messageAction = messageAction;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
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

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getBrowserLink() {
        return browserLink;
    }

    public void setBrowserLink(String browserLink) {
        this.browserLink = browserLink;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getKnowOrder() {
        return knowOrder;
    }

    public void setKnowOrder(String knowOrder) {
        this.knowOrder = knowOrder;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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

    public String getGoalShort() {
        return goalShort;
    }

    public void setGoalShort(String goalShort) {
        this.goalShort = goalShort;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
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

    public String getPositionImg() {
        return positionImg;
    }

    public void setPositionImg(String positionImg) {
        this.positionImg = positionImg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ExerciseAudios getAudio() {
        return audio;
    }

    public void setAudio(ExerciseAudios audio) {
        this.audio = audio;
    }

    public String getCuriosityId() {
        return curiosityId;
    }

    public void setCuriosityId(String curiosityId) {
        this.curiosityId = curiosityId;
    }

    public String getHabitId() {
        return habitId;
    }

    public void setHabitId(String habitId) {
        this.habitId = habitId;
    }

    /**
     * String concatenation means the result is never null. A null readingTime comes back as the
     * four-character text "null".
     */
    public String getReadingTime() {
        return "" + readingTime;
    }

    public void setReadingTime(String readingTime) {
        this.readingTime = readingTime;
    }

    /**
     * The sparkling image's URL wins over the full image's URL. Each level is null-checked, so a
     * null media, a null image, or a null URL on both images gives null rather than an exception.
     */
    public String getImage() {
        if (media == null) return null;
        if (media.getSparkling() != null && media.getSparkling().getSourceUrl() != null) {
            return media.getSparkling().getSourceUrl();
        } else if (media.getFull() != null && media.getFull().getSourceUrl() != null)
            return media.getFull().getSourceUrl();
        else return null;
    }

    public RealmList<Href> getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(RealmList<Href> resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    /**
     * Returns the href of the first Href only, and any later entries are ignored. A null or empty
     * list gives null.
     */
    public String getJsonUrl() {
        if (resourceUrl == null || resourceUrl.isEmpty())
            return null;
        else
            return resourceUrl.get(0).getHref();

    }

    /**
     * Supplies a fixed fallback colour when the JSON had none. The builders below copy the raw
     * field instead, so their objects get null in that case.
     */
    public String getGoalColor() {
        if (goalColor == null) return "90f5e1";
        return goalColor;
    }

    public void setGoalColor(String goalColor) {
        this.goalColor = goalColor;
    }

    /**
     * Same fallback rule as getGoalColor, with its own fixed value. The builders copy the raw
     * field, not this result.
     */
    public String getGoalColorHighlight() {
        if (goalColorHighlight == null) return "23A58C";
        return goalColorHighlight;
    }

    public void setGoalColorHighlight(String goalColorHighlight) {
        this.goalColorHighlight = goalColorHighlight;
    }

    /**
     * Null when there is no media. Otherwise the result is whatever media holds as its small
     * image.
     */
    public Image getSmallImage() {
        if (media != null) {
            return media.getSmall();
        } else return null;
    }

    /**
     * Null when there is no media, the same as getSmallImage.
     */
    public Image getNormalImage() {
        if (media != null) {
            return media.getNormal();
        } else return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A null or empty type returns null at once. An unknown name makes valueOf throw
     * IllegalArgumentException, which is caught here, logged as a warning, and turned into null.
     * Callers must therefore handle null before calling getItemByType.
     */
    public TimelineItemType getItemType() {
        try {
            if (type != null && !type.isEmpty()) {
                return TimelineItemType.valueOf(type);
            } else return null;
        } catch (Exception e) {
            Log.w("GenericItemTimeLine", "error parsing timelineType");
            return null;
        }
    }

    public String getExplorationId() {
        return explorationId;
    }

    public void setExplorationId(String explorationId) {
        this.explorationId = explorationId;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public RealmList<Step> getSteps() {
        return steps;
    }

    public void setSteps(RealmList<Step> steps) {
        this.steps = steps;
    }

    /**
     * Builds a Knowledge from this record. Its id comes from knowledgeId, its description from
     * shortDescription, its goal title from goalShort, and its link from browserLink.
     */
    private Knowledge getKnowledge() {
        Knowledge k = new Knowledge();


        k.setCompleted(completed != null ? completed : false);
        k.setContent(content);
        k.setDate(date);
        k.setDescription(shortDescription);
        k.setFree(free);
        k.setGoalColor(goalColor);
        k.setGoalColorHighlight(goalColorHighlight);
        k.setGoalId(goalId);
        k.setGoalTitle(goalShort);
        k.setKnowOrder(knowOrder);
        k.setId(knowledgeId);
        k.setLink(browserLink);
        k.setMedia(media);
        k.setRead(read);
        // readingTime must be plain decimal text here, for example "12" gives 12. Integer.valueOf
        // is not guarded, so text such as "12 min" throws NumberFormatException out of this
        // method. A null value gives 0.
        if (readingTime != null) {
            k.setReadingTime(Integer.valueOf(readingTime));
        } else {
            k.setReadingTime(0);
        }
        k.setResourceUrl(resourceUrl);
        k.setShareUrl(shareUrl);
        k.setTitle(title);


        return k;
    }

    /**
     * Builds a Curiosity whose id comes from curiosityId. Reading time is copied as text,
     * unparsed.
     */
    private Curiosity getCuriosity() {
        Curiosity c = new Curiosity();

        c.setCompleted(completed != null ? completed : false);
        c.setContent(content);
        c.setGoalColor(goalColor);
        c.setGoalColorHighlight(goalColorHighlight);
        c.setGoalId(goalId);
        c.setGoalTitle(goalShort);
        c.setId(curiosityId);
        c.setReadingTime(readingTime);
        c.setTitle(title);

        return c;
    }

    /**
     * Builds a Habit whose id comes from habitId. Unlike Knowledge, it takes the description field
     * rather than shortDescription, and it also carries order.
     */
    private Habit getHabit() {
        Habit h = new Habit();

        h.setCompleted(completed != null ? completed : false);
        h.setDescription(description);
        h.setGoalColor(goalColor);
        h.setGoalColorHighlight(goalColorHighlight);
        h.setGoalId(goalId);
        h.setGoalTitle(goalShort);
        h.setId(habitId);
        h.setReadingTime(readingTime);
        h.setTitle(title);
        h.setOrder(order);

        return h;
    }

    /**
     * Builds an ObjExercise. Unlike the other builders, it uses this record's own id as the id,
     * and it copies the exercise-only fields identifier, name, time, positionImg and audio.
     */
    private ObjExercise getExercise() {
        ObjExercise o = new ObjExercise();

        o.setAudio(audio);
        o.setCompleted(completed != null ? completed : false);
        o.setDescription(description);
        o.setGoalColor(goalColor);
        o.setGoalColorHighlight(goalColorHighlight);
        o.setGoalId(goalId);
        o.setGoalTitle(goalShort);
        o.setId(id);
        o.setIdentifier(identifier);
        o.setName(name);
        o.setOrder(order);
        o.setPositionImg(positionImg);
        o.setTime(time);
        o.setMedia(media);

        return o;
    }

    /**
     * Builds a Practice whose id is this record's own id. The Practice time is filled from
     * readingTime rather than from the time field.
     */
    private Practice getPractice() {
        Practice p = new Practice();

        p.setTitle(title);
        p.setSubtitle(subtitle);
        p.setContent(content);
        p.setCompleted(completed != null ? completed : false);
        p.setGoalColor(goalColor);
        p.setGoalColorHighlight(goalColorHighlight);
        p.setGoalId(goalId);
        p.setGoalTitle(goalShort);
        p.setId(id);
        // The identifier is set from id too, not from the identifier field, so both values on the
        // Practice match.
        p.setIdentifier(id);
        p.setOrder(order);
        p.setTime(readingTime);

        return p;
    }

    /**
     * Builds an Exploration. Both its id and explorationId come from explorationId, so the
     * record's own id plays no part. The steps list and the survey and instance ids are passed
     * along.
     */
    private Exploration getExploration() {
        Exploration e = new Exploration();

        e.setExplorationId(explorationId);
        e.setId(explorationId);
        e.setSurveyId(surveyId);
        e.setInstanceId(instanceId);
        e.setTitle(title);
        e.setTime(readingTime);
        e.setSteps(steps);
        e.setCompleted(completed != null ? completed : false);

        return e;
    }

    /**
     * Builds a TimelineMessage from the message_* fields, with messageId as its id. Only goalId is
     * shared with the other kinds, and there is no completed flag.
     */
    private TimelineMessage getMessage() {
        TimelineMessage m = new TimelineMessage();

        m.setAction(messageAction);
        m.setBody(messageBody);
        m.setCta(messageCta);
        m.setEndpoint(endpoint);
        m.setGoalId(goalId);
        m.setId(messageId);
        m.setTitle(messageTitle);
        m.setType(messageType);

        return m;
    }

    /**
     * Each call builds a new object from the current field values, and nothing is kept on this
     * record. The three kinds message, sale and sales all yield a TimelineMessage. Any other
     * constant falls through to null. A null itemType makes the switch throw NullPointerException,
     * so the null from getItemType must be checked first.
     */
    public RealmObject getItemByType(TimelineItemType itemType) {
        switch (itemType) {
            case curiosity:
                return this.getCuriosity();
            case habit:
                return this.getHabit();
            case knowledge:
                return this.getKnowledge();
            case message:
            case sale:
            case sales:
                return this.getMessage();
            case exercise:
                return this.getExercise();
            case practice:
                return this.getPractice();
            case exploration:
                return this.getExploration();
        }
        return null;
    }
}
