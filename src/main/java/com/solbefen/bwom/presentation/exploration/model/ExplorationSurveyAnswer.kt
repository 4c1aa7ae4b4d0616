/*
 * Answer record whose three ids map to snake_case JSON keys. Every field defaults to empty, and
 * values keeps its own name.
 */
package com.solbefen.bwom.presentation.exploration.model

import com.google.gson.annotations.SerializedName

data class ExplorationSurveyAnswer(

    @SerializedName("survey_id")
    val surveyId: String = "",

    @SerializedName("instance_id")
    val instanceId: String = "",

    @SerializedName("question_id")
    val questionId: String = "",

    val values: List<ExplorationSurveyPossibleAnswer> = mutableListOf()
)
