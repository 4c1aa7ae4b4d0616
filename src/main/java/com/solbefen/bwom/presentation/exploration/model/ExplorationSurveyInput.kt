/*
 * One survey input: its type string, flags, validator, name and mutable list of answer options.
 */
package com.solbefen.bwom.presentation.exploration.model

data class ExplorationSurveyInput(
    val type: String,
    val required: Boolean = false,
    val validator: String = "",
    val name: String = "",
    val values: MutableList<ExplorationSurveyPossibleAnswer> = mutableListOf()
)
