/*
 * Describes one survey input field. Every property has a default.
 */
package com.solbefen.bwom.newCode.domain.entities

data class SurveyInput(
    val type: String = "",
    val required: Boolean = false,
    val validator: String = "",
    val values: List<SurveyValues> = emptyList(),
    val name: String = ""
)
