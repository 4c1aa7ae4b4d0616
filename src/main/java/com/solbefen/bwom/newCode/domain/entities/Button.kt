package com.solbefen.bwom.newCode.domain.entities

import com.google.gson.annotations.SerializedName

/**
 * A titled button whose two colors map from the snake_case JSON keys "title_color" and
 * "background_color".
 */
data class Button(val title: String,
                  @SerializedName("title_color") val titleColor: String,
                  @SerializedName("background_color") val backgroundColor: String)
