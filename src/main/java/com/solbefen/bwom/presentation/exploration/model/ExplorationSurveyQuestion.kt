/*
 * Models a survey question that Gson maps from JSON under the SerializedName keys, and keeps
 * answer selection on the question itself. Only the first entry of questionDefinition counts:
 * answers and type both read it, and selectAnswer uses them to change options in place.
 */
package com.solbefen.bwom.presentation.exploration.model

import com.google.gson.annotations.SerializedName
import com.solbefen.bwom.newCode.domain.entities.SurveyQuestionType

data class ExplorationSurveyQuestion(
    @SerializedName("survey_id")
    val surveyId: String = "",

    @SerializedName("instance_id")
    val instanceId: String = "",

    @SerializedName("previous_question_id")
    val previousQuestionId: String = "",

    @SerializedName("question_id")
    val questionId: String = "",
    val text: String = "",
    val step: Int = 1,

    @SerializedName("question_definition")
    val questionDefinition: MutableList<ExplorationSurveyInput>? = mutableListOf(),
    var sent: Boolean = false
) {
    /**
     * Returns the first input's own list rather than a new one, so selection changes made through
     * it stay on this question.
     */
    fun answers(): List<ExplorationSurveyPossibleAnswer> =
        questionDefinition?.firstOrNull()?.values ?: emptyList()

    // Falls back to a selection question when no definition or unknown type is present
    fun type() = SurveyQuestionType.getSurveyQuestionType(
        questionDefinition?.firstOrNull()?.type ?: SurveyQuestionType.selectionType.value
    ) ?: SurveyQuestionType.selectionType

    fun contains(values: List<String>, possibleAnswer: ExplorationSurveyPossibleAnswer): Boolean =
        values.contains(possibleAnswer.name)

    fun selectAnswer(answerName: String) {
        // A selection question clears every option first, so picking a then b leaves only b
        // selected; other types only toggle.
        if (type() == SurveyQuestionType.selectionType) {
            answers().forEach {
                it.selected = false
            }
        }
        answers().find { it.name == answerName }?.toggleSelected()
    }

    fun isEmpty() = surveyId.isEmpty()
            && questionId.isEmpty()
            && (questionDefinition == null || questionDefinition.isEmpty())
}
