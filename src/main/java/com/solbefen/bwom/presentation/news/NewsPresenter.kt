/*
 * Presenter holding the news view and NewsService. Its start is annotated to run on ON_CREATE once
 * it is registered as a lifecycle observer, and its body is empty.
 */
package com.solbefen.bwom.presentation.news

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import com.solbefen.bwom.newCode.domain.services.NewsService
import com.solbefen.bwom.presentation.base.BasePresenter

class NewsPresenter(
  private val view: NewsView,
  private val service: NewsService
) : BasePresenter, LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  override fun start()  {
  }

}
