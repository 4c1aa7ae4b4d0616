/*
 * Request body pairing an id with the chosen option, which Gson serializes as selected_option.
 */
package com.solbefen.bwom.newCode.domain.entities

import com.google.gson.annotations.SerializedName

data class NewsConfirmationRequest(private val id: String,
                                   @SerializedName("selected_option")
                                   private val optionSelected: String)
