/*
 * Holds one day of a timeline as a Realm object, keyed by its day string and mapped from JSON by
 * Gson. Content for the day arrives in items, a single list of GenericItemTimeLine. Each typed
 * getter (exercises, practices, curiosities, explorations, habits, knowledges, messages) filters
 * items by getItemType, then casts the result of getItemByType to the matching class. The separate
 * list fields are written only by their setters, and none of those getters read them. Day
 * arithmetic uses dayPosition and totalDays, and getDate parses the day key.
 */
package com.solbefen.bwom.domain.models.realm;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bzutils.BZUtils;
import com.google.gson.annotations.SerializedName;
import com.solbefen.bwom.enums.TimelineItemType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.util.Date;

public class TimelineItem extends RealmObject {
    /**
     * The day string is the primary key, so Realm keeps at most one TimelineItem per distinct day
     * value.
     */
    @PrimaryKey
    private String day;

    @SerializedName("day_position")
    private int dayPosition;

    @SerializedName("total_days")
    private int totalDays;

    /**
     * Written by setExercises; getExercises builds its result from items instead.
     */
    private RealmList<ObjExercise> exercises;

    @SerializedName("curiosities")
    private RealmList<Curiosity> curiosities;

    private RealmList<Practice> practices;

    @SerializedName("knowledge")
    private RealmList<Knowledge> knowledges;

    /**
     * Unlike the other content getters, getSales returns this field directly and takes nothing
     * from items.
     */
    private TimelineMessage sales;

    private RealmList<Exploration> explorations;

    private RealmList<Habit> habits;

    private RealmList<TimelineMessage> messages;

    /**
     * Source list for every filtered getter below; its order is kept in each filtered result.
     */
    private RealmList<GenericItemTimeLine> items;

    public TimelineItem() {
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getDayPosition() {
        return dayPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public RealmList<ObjExercise> getExercises() {
        // A fresh RealmList built this way is unmanaged, so adding to or removing from the
        // returned list leaves items untouched; each call builds a new copy.
        RealmList<ObjExercise> filteredItems = new RealmList<>();
        filteredItems.addAll(Stream.of(getItems())
                .filter(Item -> TimelineItemType.exercise == Item.getItemType())
                .map(Item -> (ObjExercise) Item.getItemByType(TimelineItemType.exercise))
                .collect(Collectors.toList()));
        return filteredItems;
    }

    public void setExercises(RealmList<ObjExercise> exercises) {
        this.exercises = exercises;
    }

    public RealmList<Practice> getPractices() {
        RealmList<Practice> filteredItems = new RealmList<>();
        filteredItems.addAll(Stream.of(getItems())
                .filter(Item -> TimelineItemType.practice == Item.getItemType())
                .map(Item -> (Practice) Item.getItemByType(TimelineItemType.practice))
                .collect(Collectors.toList()));
        return filteredItems;
    }

    public void setPractices(RealmList<Practice> practices) {
        this.practices = practices;
    }

    public RealmList<Curiosity> getCuriosities() {
        RealmList<Curiosity> filteredItems = new RealmList<>();
        filteredItems.addAll(Stream.of(getItems())
                .filter(Item -> TimelineItemType.curiosity == Item.getItemType())
                .map(Item -> (Curiosity) Item.getItemByType(TimelineItemType.curiosity))
                .collect(Collectors.toList()));
        return filteredItems;
    }

    public void setCuriosities(RealmList<Curiosity> curiosities) {
        this.curiosities = curiosities;
    }

    public void setExploration(RealmList<Exploration> explorations) {
        this.explorations = explorations;
    }

    public RealmList<Exploration> getExplorations() {
        // Same filter-and-cast as the other getters; setExploration writes the explorations field,
        // which this getter does not read.
        RealmList<Exploration> filteredItems = new RealmList<>();
        filteredItems.addAll(Stream.of(getItems())
                .filter(Item -> TimelineItemType.exploration == Item.getItemType())
                .map(Item -> (Exploration) Item.getItemByType(TimelineItemType.exploration))
                .collect(Collectors.toList()));
        return filteredItems;
    }

    public RealmList<Habit> getHabits() {
        RealmList<Habit> filteredItems = new RealmList<>();
        filteredItems.addAll(Stream.of(getItems())
                .filter(Item -> TimelineItemType.habit == Item.getItemType())
                .map(Item -> (Habit) Item.getItemByType(TimelineItemType.habit))
                .collect(Collectors.toList()));
        return  filteredItems;
    }

    public void setHabits(RealmList<Habit> habits) {
        this.habits = habits;
    }

    public Date getDate() {
        try {
            // The day key must match the pattern year-month-day hours:minutes:seconds; a key that
            // does not parse yields the current time rather than an exception, so callers cannot
            // tell a bad key from today.
            return BZUtils.stringToDate(getDay(), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            return new Date();
        }
    }

    public RealmList<Knowledge> getKnowledges() {
        RealmList<Knowledge> filteredItems = new RealmList<>();
        filteredItems.addAll(Stream.of(getItems())
                .filter(Item -> TimelineItemType.knowledge == Item.getItemType())
                .map(Item -> (Knowledge) Item.getItemByType(TimelineItemType.knowledge))
                .collect(Collectors.toList()));
        return filteredItems;
    }

    public void setKnowledges(RealmList<Knowledge> knowledges) {
        this.knowledges = knowledges;
    }

    public TimelineMessage getSales() {
        return sales;
    }

    public void setSales(TimelineMessage messages) {
        this.sales = messages;
    }

    public RealmList<TimelineMessage> getMessages() {
        RealmList<TimelineMessage> filteredItems = new RealmList<>();
        filteredItems.addAll(Stream.of(getItems())
                .filter(Item -> TimelineItemType.message == Item.getItemType())
                .map(Item -> (TimelineMessage) Item.getItemByType(TimelineItemType.message))
                .collect(Collectors.toList()));
        return filteredItems;
    }

    public void setMessages(RealmList<TimelineMessage> messages) {
        this.messages = messages;
    }

    public RealmList<GenericItemTimeLine> getItems() {
        return items;
    }

    public void setItems(RealmList<GenericItemTimeLine> items) {
        this.items = items;
    }

    public boolean isLastDay() {
        // Positions behave as zero-based: with totalDays 7, position 6 gives 6 >= 6, so true, and
        // position 5 gives false. When totalDays is 0, any position of -1 or more counts as last.
        return getDayPosition() >= (getTotalDays() - 1);
    }

    public int getNextDayPosition() {
        // No upper bound is applied: with position 6 of 7 days this returns 7, one past the last
        // day.
        return getDayPosition() + 1;
    }

}
