/*
 * A Realm-persisted entry that can point to one or more content kinds: an exercise, practice,
 * exploration, curiosity, habit, knowledge item or timeline message. getType turns those
 * references into one ExerciseType by checking them in a fixed priority order. If none is set, or
 * the message's type string is not recognised, it returns HEAD. Each new instance gets a random
 * primary key and the current time as its date. The completed flag is a plain stored boolean that
 * this class never reads.
 */
package com.solbefen.bwom.domain.models;

import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.Exploration;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.domain.models.realm.Practice;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;
import com.solbefen.bwom.enums.ExerciseType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Random;

public class HomeItem extends RealmObject {

    @PrimaryKey
    private long id;
    private ObjExercise exercise;
    private Practice practice;
    private Exploration exploration;
    private Curiosity curiosity;
    private Habit habit;
    private Knowledge knowledge;
    private TimelineMessage message;

    private Date date;
    private boolean completed;

    /**
     * Realm needs this public no-argument constructor. The id is any random long, including
     * negative values. Nothing here checks it against ids already stored. The date is the moment
     * of creation and stays that way until setDate replaces it.
     */
    public HomeItem() {
        id = new Random().nextLong();
        date = new Date();
    }
    
    /**
     * The first non-null reference wins, so an item with both practice and habit set reports
     * PRACTICE. Message-derived types are reached only when all six content references are null.
     */
    public ExerciseType getType() {
        if (exercise != null) return ExerciseType.EXERCISE;
        if (practice != null) return ExerciseType.PRACTICE;
        if (exploration != null) return ExerciseType.EXPLORATION;
        if (curiosity != null) return ExerciseType.CURIOSITY;
        if (habit != null) return ExerciseType.HABIT;
        if (knowledge != null) return ExerciseType.KNOWLEDGE;
    
        // The string match is exact and case-sensitive, so "Welcome" or an unknown value breaks
        // out of the switch and ends at HEAD. A null message type also ends at HEAD.
        if (message != null && message.getType() != null) {
            switch (message.getType()) {
                case "welcome": return ExerciseType.WELCOME;
                case "purchase": return ExerciseType.BUYPLAN;
                case "congratulation": return ExerciseType.CONGRATULATIONS;
                case "goal_activation": return ExerciseType.ACTIVATION_GOAL;
                case "goal_reactivation": return ExerciseType.REACTIVATION_GOAL;
                case "inform": return ExerciseType.INFORM;
                default: break;
            }
        }

        return ExerciseType.HEAD;
    }

    public ObjExercise getExercise() {
        return exercise;
    }

    public void setExercise(ObjExercise exercise) {
        this.exercise = exercise;
    }

    public Practice getPractice() {
        return practice;
    }

    public void setPractice(Practice practice) {
        this.practice = practice;
    }

    public Exploration getExploration() {
        return exploration;
    }

    public void setExploration(Exploration exploration) {
        this.exploration = exploration;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public Curiosity getCuriosity() {
        return curiosity;
    }

    public void setCuriosity(Curiosity curiosity) {
        this.curiosity = curiosity;
    }

    public Habit getHabit() {
        return habit;
    }

    public void setHabit(Habit habit) {
        this.habit = habit;
    }

    public Knowledge getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(Knowledge knowledge) {
        this.knowledge = knowledge;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public TimelineMessage getMessage() {
        return message;
    }

    public void setMessage(TimelineMessage message) {
        this.message = message;
    }
}
