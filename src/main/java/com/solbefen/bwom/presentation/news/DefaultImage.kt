/*
 * Maps image keys to bundled drawables, and any key other than EYE_BIG falls back to coach_terms.
 */
package com.solbefen.bwom.presentation.news

import com.solbefen.bwom.R

enum class DefaultImage(val value : String) {
  COACH_TERMS("COACH_TERMS"),
  EYE_BIG("EYE_BIG");

  companion object{
    fun imageIdResource(value : String) : Int{
      return if(value == EYE_BIG.value) R.drawable.eye_big else R.drawable.coach_terms
    }
  }
}
