/*
 * View contract for the news screen, binding BaseView to NewsPresenter with no members of its own.
 */
package com.solbefen.bwom.presentation.news

import com.solbefen.bwom.presentation.base.BaseView

interface NewsView : BaseView<NewsPresenter>
