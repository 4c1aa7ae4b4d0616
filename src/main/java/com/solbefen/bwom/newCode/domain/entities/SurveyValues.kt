/*
 * Immutable name-and-text pair with data-class equality, hashing and copy.
 */
package com.solbefen.bwom.newCode.domain.entities

data class SurveyValues(
    val name: String,
    val text: String
)
