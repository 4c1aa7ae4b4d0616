/*
 * Drives the exploration detail screen. It fetches the survey elements for an exploration and
 * creates a first survey when none exist. It then tells the View which step, questions or result
 * to show. Answers go through sendSurvey, and the server's reply decides whether the view appends
 * questions in the same step, moves to the next step or opens a result screen. Each network call
 * is wrapped in showProgressDialog and dismissProgressDialog, and every view call goes through a
 * nullable reference and is skipped when it is null.
 */
package com.solbefen.bwom.presentation.exploration.presenter

import android.support.annotation.DrawableRes

import bolts.Task

import com.solbefen.bwom.R
import com.solbefen.bwom.domain.models.HomeItem
import com.solbefen.bwom.domain.models.realm.Exploration
import com.solbefen.bwom.presentation.LifecycleSubscriber
import com.solbefen.bwom.presentation.weak
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyElement
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyQuestion
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyRequest
import com.solbefen.bwom.presentation.exploration.model.useCase.GetExplorationHomeItem
import com.solbefen.bwom.presentation.exploration.model.useCase.GetExplorationSurveys
import com.solbefen.bwom.presentation.exploration.model.useCase.SendExplorationSurvey

/**
 * Action values that come with a survey result; showResult maps each one to its result screen.
 */
private const val EXPLORATION_RESULT_DOCTOR = "exploration_doctor"
private const val EXPLORATION_RESULT_OK = "exploration_ok"

class ExplorationDetailPresenter(
        view: View,
        private val getExplorationSurveys: GetExplorationSurveys,
        private val sendExplorationSurvey: SendExplorationSurvey,
        private val getExplorationHomeItem: GetExplorationHomeItem
) : LifecycleSubscriber {

    interface
    View {

        fun setUpView()

        fun showContent(content: String)

        fun showTitle(title: String)

        fun showImage(@DrawableRes imgResource: Int)

        fun showSurveysElements(surveyElements: List<ExplorationSurveyElement>)

        fun appendSurveysElements(surveyElements: List<ExplorationSurveyElement>)

        fun showError(messageId: Int)

        fun showSteps(current: String, steps: String)

        fun showNextStep()

        fun showProgressDialog()

        fun dismissProgressDialog()

        fun showResultOk()

        fun showResultDoctor()
    }

    /**
     * Every call below uses ?. on this, so nothing is shown when the delegate yields null.
     */
    private val view: View? by weak(view)

    /**
     * Does nothing when the home item carries no exploration.
     */
    fun showExploration(homeItem: HomeItem) {
        homeItem.exploration?.let {
            loadExploration(it)
        }
    }

    private fun loadExploration(exploration: Exploration) {
        view?.showImage(R.drawable.ico_explorations_content)
        view?.showTitle(exploration.title)
        view?.showProgressDialog()
        // onSuccessTask runs only if the fetch succeeded. An empty list means no survey exists
        // yet, so the first one is created and its task takes the place of the fetched one.
        getExplorationSurveys.execute(exploration.surveyId, exploration.instanceId).onSuccessTask {
            if (it.result.isEmpty()) {
                createFirstSurvey(exploration.surveyId, exploration.instanceId)
            } else {
                it
            }
        }.continueWith {
            // Errors from either the fetch or the creation end up here, and the progress dialog is
            // dismissed on both paths.
            if (it.error == null && it.isCompleted) {
                loadContent(exploration, it.result)
            } else {
                view?.showError(R.string.api_generic_error)
            }
            view?.dismissProgressDialog()
        }
    }

    /**
     * The request carries only the two ids, and the reply holds the elements to show.
     */
    private fun createFirstSurvey(surveyId: String, instanceId: String): Task<List<ExplorationSurveyElement>> {
        val request = ExplorationSurveyRequest(surveyId, instanceId)
        return sendExplorationSurvey.execute(surveyId, instanceId, request)
    }


    /**
     * The last element decides the screen: without a result it is the pending question, and with
     * one the survey is finished. An empty list shows nothing.
     */
    private fun loadContent(exploration: Exploration, surveyElements: List<ExplorationSurveyElement>) {
        if (surveyElements.isNotEmpty()) {
            val element = surveyElements.last()
            if (!element.hasResult()) {
                val question = element.question
                // Steps are numbered from 1, so step 2 reads steps[1]. A null entry gives empty
                // content.
                val content = exploration.steps[question.step - 1]?.content ?: ""
                // All questions of the current step are shown together, not just the pending one.
                val list = surveyElements.filter { it.question.step == question.step }
                view?.showSteps(question.step.toString(), exploration.steps.size.toString())
                view?.showContent(content)
                view?.showSurveysElements(list)
            } else {
                showResult(element.result?.action)
            }
        }
    }

    fun sendSurvey(explorationSurveyElement: ExplorationSurveyElement, answers: List<String>) {
        view?.showProgressDialog()
        val surveyQuestion = explorationSurveyElement.question
        val request = ExplorationSurveyRequest(
                surveyId = explorationSurveyElement.question.surveyId,
                instanceId = surveyQuestion.instanceId,
                questionId = surveyQuestion.questionId,
                values = answers)

        sendExplorationSurvey.execute(surveyQuestion.surveyId, surveyQuestion.instanceId, request).continueWith {
            if (it.error == null && it.isCompleted) {
                // The question is marked sent only after the server accepts the answers.
                surveyQuestion.sent = true
                handleSurveyResponse(explorationSurveyElement.question, it.result)
                view?.dismissProgressDialog()
            } else {
                view?.dismissProgressDialog()
                view?.showError(R.string.api_generic_error)
            }
            // continueWith needs a return value, and nothing is passed on.
            null
        }
    }

    fun getExplorationItemForId(itemId: Long) = getExplorationHomeItem.execute(itemId)

    /**
     * Only the first element of the reply is checked. A result opens the result screen, and the
     * same step as the answered question appends the new questions. Any other step advances the
     * view to the next step.
     */
    private fun handleSurveyResponse(previousSurveyQuestion: ExplorationSurveyQuestion,
                                     nextSurveyElements: List<ExplorationSurveyElement>) {
        val element = nextSurveyElements.first()
        val question = element.question

        if (element.result != null) {
            showResult(element.result?.action)
        } else if (question.step == previousSurveyQuestion.step) {
            view?.appendSurveysElements(nextSurveyElements)
        } else if (question.step != previousSurveyQuestion.step) {
            view?.showNextStep()
        }
    }

    /**
     * Any action other than the two constants, including null, shows nothing.
     */
    private fun showResult(action: String?) {
        when (action) {
            EXPLORATION_RESULT_DOCTOR -> view?.showResultDoctor()
            EXPLORATION_RESULT_OK -> view?.showResultOk()
        }
    }

    fun start() {
    }
}
