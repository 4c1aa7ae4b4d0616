/*
 * Describes the content of a two-button news or terms dialog: image, title, message, optional
 * links, two styled buttons and a background color. Two factories build it from string resources
 * and fixed ColorsView and DefaultImage values for the terms screens, and a third copies the
 * fields of a New entity. Each button carries a ButtonAction that tells the dialog's handler
 * whether the tap accepts or refuses.
 */
package com.solbefen.bwom.presentation.news

import android.content.Context

import com.solbefen.bwom.R
import com.solbefen.bwom.newCode.domain.entities.Links
import com.solbefen.bwom.newCode.domain.entities.New

/**
 * The fields named with Resource hold final values, not resource ids: title and message are
 * already resolved strings, and imageResource is either a DefaultImage value or the entity's image
 * URL; links defaults to an empty list.
 */
data class NewsViewConfiguration(
    val imageResource: String,
    val titleResource: String,
    val messageResource: String,
    val links: ArrayList<Links> = arrayListOf(),
    val firstButton: ButtonConfiguration,
    val secondButton: ButtonConfiguration,
    val backgroundColor: String
) {

    companion object {
        /**
         * Builds the terms prompt with two links, terms and conditions and privacy (which points
         * at the cookies URL); the filled dark green first button accepts and the white second
         * button refuses, with their colors swapped between them.
         */
        fun acceptConfiguration(context: Context): NewsViewConfiguration {
            return NewsViewConfiguration(
                imageResource = DefaultImage.COACH_TERMS.value,
                titleResource = context.getString(R.string.register_accept_terms_title),
                messageResource = context.getString(R.string.register_accept_terms_message),
                links = arrayListOf(
                    Links(
                        context.getString(R.string.register_accept_terms_conditions),
                        context.getString(R.string.register_terms_conditions_url),
                    ),
                    Links(
                        context.getString(R.string.register_accept_terms_privacy),
                        context.getString(R.string.register_cookies_url)
                    )
                ),
                firstButton = ButtonConfiguration(
                    title = context.getString(R.string.register_accept_terms_button),
                    titleColor = ColorsView.WHITE.value,
                    backgroundColor = ColorsView.BW_DARK_GREEN_BUTTON.value,
                    action = ButtonAction.ACCEPT_NEWS
                ),
                secondButton = ButtonConfiguration(
                    title = context.getString(R.string.register_refuse_terms_button),
                    titleColor = ColorsView.BW_DARK_GREEN_BUTTON.value,
                    backgroundColor = ColorsView.WHITE.value,
                    action = ButtonAction.REFUSE_NEWS
                ),
                backgroundColor = ColorsView.BW_LIGHT_GREEN.value
            )
        }

        /**
         * Builds the screen shown after refusing; it passes no links, so the list stays empty, the
         * first button keeps refusing and the second offers acceptance again, both in pink tones.
         */
        fun refuseConfiguration(context: Context): NewsViewConfiguration {
            return NewsViewConfiguration(
                imageResource = DefaultImage.EYE_BIG.value,
                titleResource = context.getString(R.string.register_refuse_terms_title),
                messageResource = context.getString(R.string.register_refuse_terms_message),
                firstButton = ButtonConfiguration(
                    title = context.getString(R.string.register_refuse_terms_cancel_button),
                    titleColor = ColorsView.WHITE.value,
                    backgroundColor = ColorsView.BW_PINK_BOLD.value,
                    action = ButtonAction.REFUSE_NEWS
                ),
                secondButton = ButtonConfiguration(
                    title = context.getString(R.string.register_refuse_terms_accept_button),
                    titleColor = ColorsView.BW_PINK_BOLD.value,
                    backgroundColor = ColorsView.WHITE.value,
                    action = ButtonAction.ACCEPT_NEWS
                ),
                backgroundColor = ColorsView.BW_PINK_LIGHT.value
            )
        }

        /**
         * Colors and image are copied as they come from the entity; actions depend only on
         * position, so button1 accepts and button2 refuses whatever their text, and null links
         * become a new empty list.
         */
        fun configureFrom(new: New) = NewsViewConfiguration(
            imageResource = new.imageUrl,
            titleResource = new.title,
            messageResource = new.messageText,
            firstButton = ButtonConfiguration(
                title = new.button1.title,
                titleColor = new.button1.titleColor,
                backgroundColor = new.button1.backgroundColor,
                action = ButtonAction.ACCEPT_NEWS
            ),
            secondButton = ButtonConfiguration(
                title =  new.button2.title,
                titleColor = new.button2.titleColor,
                backgroundColor = new.button2.backgroundColor ,
                action = ButtonAction.REFUSE_NEWS
            ),
            backgroundColor = new.backgroundColor,
            links = new.links ?: arrayListOf()
        )

    }
}
