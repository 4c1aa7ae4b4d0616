/*
 * Holds one user's answer to a survey question. The answer value and its text can be changed after
 * it is built.
 */
package com.solbefen.bwom.newCode.domain.entities

data class SurveyAnswer(
    val surveyId: String,
    val nextQuestionId: String,
    val type: String,
    val validator: String?,
    val state: Map<String, String>?,
    val answerId: String,
    var answerValueId: String?,
    var text: String?
)
