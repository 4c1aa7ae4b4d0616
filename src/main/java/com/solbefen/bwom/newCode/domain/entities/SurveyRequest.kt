/*
 * Holds the request body fields for submitting a survey answer.
 */
package com.solbefen.bwom.newCode.domain.entities

data class SurveyRequest(
    val questionId: String,
    val sequenceNumber: String,
    val state: Map<String, String>,
    val values: Map<String, String>
)
