/*
 * Carries a survey id, instance id, question id and string values under the annotated JSON keys.
 */
package com.solbefen.bwom.presentation.exploration.model

import com.google.gson.annotations.SerializedName

data class ExplorationSurveyRequest(
    @SerializedName("survey_id")
    val surveyId: String,
    @SerializedName("instance_id")
    val instanceId: String,
    @SerializedName("question_id")
    val questionId: String = "",
    val values: List<String> = listOf()
)
