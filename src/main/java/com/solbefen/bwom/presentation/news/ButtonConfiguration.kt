/*
 * Describes one news button: its label, two color strings resolved by setupColor, and its action.
 */
package com.solbefen.bwom.presentation.news

data class ButtonConfiguration(
    val title : String,
    val titleColor : String,
    val backgroundColor : String,
    val action: ButtonAction
)
