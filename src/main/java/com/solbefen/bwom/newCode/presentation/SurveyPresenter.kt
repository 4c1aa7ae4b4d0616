/*
 * Connects a SurveyView to a SurveyService through callbacks: user actions from the view become
 * service requests, and service results, finishes and errors go back to the view. Wiring runs on
 * the ON_CREATE event of the lifecycle being observed, and service teardown runs on ON_DESTROY.
 */
package com.solbefen.bwom.newCode.presentation

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent

import com.solbefen.bwom.newCode.domain.entities.Survey
import com.solbefen.bwom.newCode.domain.entities.SurveyDTO
import com.solbefen.bwom.newCode.domain.services.SurveyService
import com.solbefen.bwom.presentation.base.BasePresenter

class SurveyPresenter (private val view: SurveyView, private val service: SurveyService): BasePresenter, LifecycleObserver  {

    /**
     * Only registers handlers, so nothing is sent until the view invokes the callbacks it was
     * given here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun start(){
        view.sendSurvey { survey -> service.sendSurvey(survey) }
        service.onSendSurveySuccess { survey -> view.onSurveySuccess(survey) }
        service.onSurveyFinish { survey -> view.onSurveyFinish(survey) }
        view.getSurveyHistory { surveyId ->  service.getSurveyHistory(surveyId)}
        service.onSurveyHistorySuccess { list -> view.onSurveyHistorySuccess(list) }
        service.onErrorSurvey { error -> view.onSurveyError(error) }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        service.disposeObservable()
    }
}
