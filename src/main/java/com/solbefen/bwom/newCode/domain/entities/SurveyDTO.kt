/*
 * Carries answer data toward the API. It builds a SurveyRequest with the caller's sequence number.
 */
package com.solbefen.bwom.newCode.domain.entities

data class SurveyDTO(
    val surveyId: String,
    val questionId: String,
    val state: Map<String, String>,
    val values: Map<String, String>
) {
    /**
     * surveyId is not copied into the request.
     */
    fun createSurveyRequest(sequenceNumber: String): SurveyRequest {
        return SurveyRequest(
            questionId = questionId, sequenceNumber = sequenceNumber, state = state, values = values
        )
    }
}
