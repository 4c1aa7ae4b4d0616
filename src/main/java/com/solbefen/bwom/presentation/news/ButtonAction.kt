/*
 * The two outcomes a news button can trigger in NewsFragment.
 */
package com.solbefen.bwom.presentation.news

enum class ButtonAction {ACCEPT_NEWS, REFUSE_NEWS}
