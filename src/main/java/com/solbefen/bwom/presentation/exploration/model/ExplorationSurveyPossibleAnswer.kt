/*
 * An answer option with a mutable selected flag that toggling flips in place.
 */
package com.solbefen.bwom.presentation.exploration.model

data class ExplorationSurveyPossibleAnswer(
    val name: String = "",
    val text: String = "",
    var selected: Boolean = false
) {
    fun toggleSelected() {
        selected = !selected
    }
}
