/*
 * Names a fixed set of colours by string and turns such a string into its Android colour resource
 * id.
 */
package com.solbefen.bwom.presentation.news

import com.solbefen.bwom.R

enum class ColorsView(val value : String) {
  WHITE("WHITE"),
  BW_DARK_GREEN_BUTTON("BW_DARK_GREEN_BUTTON"),
  BW_LIGHT_GREEN("BW_LIGHT_GREEN"),
  BW_PINK_BOLD("BW_PINK_BOLD"),
  BW_PINK_LIGHT("BW_PINK_LIGHT");

  companion object{
    /**
     * Android never gives a resource the id 0, so callers can test for this value before resolving
     * a colour.
     */
    const val NONE_COLOR = 0

    /**
     * Known names map to their colour resource; anything else gives NONE_COLOR.
     */
    fun colorIdResource(value : String) : Int{
      return when (value) {
        WHITE.value -> R.color.white
        BW_DARK_GREEN_BUTTON.value -> R.color.bw_dark_green_button
        BW_LIGHT_GREEN.value -> R.color.bw_light_green
        BW_PINK_BOLD.value -> R.color.bw_pink_bold
        BW_PINK_LIGHT.value -> R.color.bw_pink_light
        else -> NONE_COLOR
      }
    }
  }
}
