/*
 * Callbacks for the fragment's button and close taps. The fragment accepts a null listener.
 */
package com.solbefen.bwom.presentation.news

interface NewsListener {
  fun acceptNewsAction()
  fun refuseNewsAction()
  fun close()
}
