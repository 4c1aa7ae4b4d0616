/*
 * Marks plan content as completed in Realm, choosing what to update from the name of the progress
 * column it receives, and also declares message-type string constants. Habits, knowledge items and
 * curiosities are looked up through a PlanRealmRepository instance, and exercises through
 * ExercisesController. Each completer opens the default Realm, sets the completed flag inside a
 * write transaction when the item exists, and closes the instance.
 */
package com.solbefen.bwom.domain.controllers;

import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.ObjExercise;

import io.realm.Realm;

public class PlanRepository {

    private PlanRealmRepository planRealmRepository = new PlanRealmRepository();

    public static final String MESSAGE_GOAL_ACTIVATION = "goal_activation";
    public static final String MESSAGE_GOAL_REACTIVATION = "goal_reactivation";
    public static final String MESSAGE_GOAL_CONGRATULATIONS = "congratulation";
    public static final String MESSAGE_PURCHASE = "purchase";
    public static final String MESSAGE_INFORM = "inform";
    public static final String MESSAGE_WELCOME = "welcome";

    public void updateElementCompleted(String columnName, String elementId) {
        // Column names outside the listed cases are ignored; a null columnName would make the
        // string switch throw a NullPointerException.
        switch(columnName) {
            case "habit_read":
                completeHabit(elementId);
                break;
            case "exercise_listened":
                completeExercise(elementId);
                break;
            case "curiosity_read":
                completeCuriosity(elementId);
                break;
            case "post_read":
                completeKnowledge(elementId);
                break;
            case "practice_read":
                completePractice(elementId);
                break;
            default:
                break;
        }
    }

    private void completeHabit(String habitId) {
        Realm realm = Realm.getDefaultInstance();
        final Habit habitForId = planRealmRepository.getHabitForId(habitId);
        if(habitForId != null) {
            // The flag is set between beginTransaction and commitTransaction because a
            // Realm-managed object can only be changed inside a write transaction.
            realm.beginTransaction();
            habitForId.setCompleted(true);
            realm.commitTransaction();
        }
        // Closing outside the if balances getDefaultInstance even when no habit has that id.
        realm.close();
    }

    private static void completeExercise(String exerciseId) {
        Realm realm = Realm.getDefaultInstance();
        // Exercises are found by identifier through ExercisesController rather than the repository
        // field, which lets this completer be static.
        ObjExercise exercisesForIdentifier = ExercisesController.getExercisesForIdentifier(exerciseId);
        if(exercisesForIdentifier != null) {
            realm.beginTransaction();
            exercisesForIdentifier.setCompleted(true);
            realm.commitTransaction();
        }
        realm.close();
    }

    private static void completePractice(String practiceId) {

    }

    private void completeKnowledge(String knowledgeId) {
        Realm realm = Realm.getDefaultInstance();
        final Knowledge knowledgeForId = planRealmRepository.getKnowledgeForId(knowledgeId);
        if(knowledgeForId != null) {
            realm.beginTransaction();
            knowledgeForId.setCompleted(true);
            realm.commitTransaction();
        }
        realm.close();
    }

    private void completeCuriosity(String curiosityId) {
        Realm realm = Realm.getDefaultInstance();
        final Curiosity curiosityForId = planRealmRepository.getCuriosityForId(curiosityId);
        if(curiosityForId != null) {
            realm.beginTransaction();
            curiosityForId.setCompleted(true);
            realm.commitTransaction();
        }
        realm.close();
    }
}
