/*
 * Lists item kinds, each paired with a string resource id for its displayed title.
 */
package com.solbefen.bwom.enums;

import com.solbefen.bwom.R;

public enum ExerciseType {

    /**
     * HEAD is labelled with R.string.empty; ACTIVATION_GOAL and REACTIVATION_GOAL share one
     * resource, so getText cannot tell them apart.
     */
    HEAD(R.string.empty), WELCOME(R.string.welcome_badge), KNOWLEDGE(R.string.custom_plan_knowledge_title),
    CONOCIMIENTO_EVALUACION(R.string.knowledge_badge_evaluation), CONOCIMIENTO_COMPLETED(R.string.knowledge_badge_completed),
    EXERCISE(R.string.custom_plan_exercise_title),EJERCICIO_EVALUACION(R.string.exercice_badge_evaluation),EJERCICIO_COMPLETED(R.string.exercise_badge_completed),
    CURIOSITY(R.string.custom_plan_curiosity_title),CURIOSIDAD_COMPLETED(R.string.badge_curiosity_completed),CURIOSIDAD_EVALUACION(R.string.badge_curiosity_evaluation),
    AVISO(R.string.custom_plan_notice_title),HABIT(R.string.custom_plan_habit_title),PRACTICE(R.string.custom_plan_practice_title),EXPLORATION(R.string.exploration),BUYPLAN(R.string.buyplan_title),
    CONGRATULATIONS(R.string.badge_congratulation),ACTIVATION_GOAL(R.string.Reactivation_Goal_Tittle),REACTIVATION_GOAL(R.string.Reactivation_Goal_Tittle),INFORM(R.string.custom_plan_favorites_promo_code_more);

    private int resourceId;

    ExerciseType(int text) {
        resourceId = text;
    }

    /**
     * Returns the resource id boxed as an Integer; it is never null because it comes from an int
     * field set only in the constructor.
     */
    public Integer getText() {
        return resourceId;
    }
}
