/*
 * Contract the presenter wires up: the two functions that take onAction give the presenter a
 * callback to run with user input, and the others receive service outcomes.
 */
package com.solbefen.bwom.newCode.presentation

import com.solbefen.bwom.newCode.domain.entities.Survey
import com.solbefen.bwom.newCode.domain.entities.SurveyDTO
import com.solbefen.bwom.presentation.base.BaseView

interface SurveyView: BaseView<SurveyPresenter> {
    fun sendSurvey(onAction: (SurveyDTO) -> Unit)
    fun getSurveyHistory (onAction: (String) -> Unit)
    fun onSurveySuccess(survey: Survey)
    fun onSurveyHistorySuccess(surveyHistoryList: List<Survey>)
    fun onSurveyFinish(survey: Survey)
    fun onSurveyError(error: Throwable)
}
