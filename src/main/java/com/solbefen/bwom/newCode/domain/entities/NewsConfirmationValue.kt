/*
 * Wraps a single id that defaults to empty, so it can be built without arguments.
 */
package com.solbefen.bwom.newCode.domain.entities

data class NewsConfirmationValue(
                     val id: String = "")
