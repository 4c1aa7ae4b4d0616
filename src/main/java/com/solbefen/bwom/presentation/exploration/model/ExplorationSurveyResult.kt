/*
 * Wraps an action string, where an empty string means there is no action.
 */
package com.solbefen.bwom.presentation.exploration.model

data class ExplorationSurveyResult(val action: String = "") {
    fun hasAction() = action.isNotEmpty()
}
