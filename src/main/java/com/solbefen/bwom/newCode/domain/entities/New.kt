/*
 * Holds one news item as Gson parses it: snake_case keys such as "image_url" map through
 * SerializedName, links may be null, and every item carries two Button objects.
 */
package com.solbefen.bwom.newCode.domain.entities

import com.google.gson.annotations.SerializedName

data class New(val id: String,
               @SerializedName("image_url") val imageUrl: String,
               val title: String,
               @SerializedName("message_text") val messageText: String,
               val type: String,
               val blocking: Boolean,
               @SerializedName("background_color") val backgroundColor: String,
               val links: ArrayList<Links>?,
               val button1: Button,
               val button2: Button
)
