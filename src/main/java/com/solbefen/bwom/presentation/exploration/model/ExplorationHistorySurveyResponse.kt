/*
 * Holds a list of survey elements, each pairing a question with its answer.
 */
package com.solbefen.bwom.presentation.exploration.model

data class ExplorationHistorySurveyResponse(
    val elements: List<ExplorationSurveyElement>
)
