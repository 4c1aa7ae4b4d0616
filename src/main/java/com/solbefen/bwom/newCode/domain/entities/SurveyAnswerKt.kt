/*
 * These extensions turn an answer into a SurveyDTO and check its value according to the question
 * type. toDTO needs answerValueId to be set. validateData picks a check by type, and date answers
 * pass through validateDateWithValidator.
 */
@file:JvmName("SurveyAnswerKt")

package com.solbefen.bwom.newCode.domain.entities

import com.solbefen.bwom.newCode.domain.helpers.Validations
import java.util.Date

/**
 * The !! throws if answerValueId is still null. values holds a single answerId to answerValueId
 * entry, and a null state becomes an empty map.
 */
fun SurveyAnswer.toDTO(): SurveyDTO {
    return SurveyDTO(
        surveyId = surveyId,
        questionId = nextQuestionId, values = mapOf(Pair(answerId, answerValueId!!)),
        state = state ?: emptyMap()
    )
}

// region - Validations

fun SurveyAnswer.validateDateWithValidator(
    date: String?, mask: String, validator: String?
): Date = if (validator.isNullOrEmpty()) Validations.isValidDate(date, mask)
else {
    // Only FUTURE_DATE changes the check. Any other non-empty validator gets the same plain date
    // check as a null or empty one.
    when (validator) {
        Validations.FUTURE_DATE -> Validations.isGreatherThanToday(date, mask)
        else -> Validations.isValidDate(date, mask)
    }
}

fun SurveyAnswer.validateData() {
    when (type) {
        SurveyQuestionType.dateType.value -> validateDateWithValidator(
            answerValueId,
            "dd/MM/yyyy",
            validator
        )

        // Types other than date and number, such as text or selector, only get the isEmpty check.
        SurveyQuestionType.numberType.value -> Validations.isNumber(answerValueId)
        else -> Validations.isEmpty(answerValueId)
    }
}
// endregion
