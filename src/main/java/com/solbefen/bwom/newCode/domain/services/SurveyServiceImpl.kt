/*
 * Drives a chain of survey requests built on RxJava subjects. sendSurvey posts a request through
 * the repository and pushes each returned Survey into one subject. getSurveyHistory merges the
 * demo and screening histories and pushes the result into another subject. Subscribers attached in
 * init react to these emissions by calling sendSurvey again, so a reply that points to the
 * screening survey, or an empty history, starts the next survey. Public callbacks filter the same
 * subjects and all of them deliver on the Android main thread until disposableObservable emits.
 */
package com.solbefen.bwom.newCode.domain.services

import android.util.Log

import com.solbefen.bwom.data.api.responses.ErrorResponse
import com.solbefen.bwom.newCode.data.repository.INetworkBaseRepository
import com.solbefen.bwom.newCode.data.repository.SurveyRepository
import com.solbefen.bwom.newCode.domain.entities.SequenceNumberProvider
import com.solbefen.bwom.newCode.domain.entities.Survey
import com.solbefen.bwom.newCode.domain.entities.SurveyDTO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SurveyServiceImpl (private val repository: SurveyRepository,
                         private val sequenceNumberProvider: SequenceNumberProvider): BaseServiceImpl(), SurveyService {

    /**
     * A PublishSubject does not replay past values, so a callback registered after a reply arrives
     * never sees that reply.
     */
    private val surveyObservable = PublishSubject.create<Survey>()
    private val surveyHistoryObservable = PublishSubject.create<List<Survey>>()
    /**
     * A subject accepts only one error and then ends, so only the first failure is forwarded; the
     * hasThrowable checks stop later failures from being signalled into it.
     */
    private val errorObservable = PublishSubject.create<ErrorResponse>()

    private val DEMO_SURVEY_ID = "demo"
    private val SCREENING_SURVEY_ID = "screening"
    private val DEMO_TEST_FINISHED = "demo02.test_finished"
    private val SCREENING_TEST_FINISHED = "screening02.08b_no_goals"

    /**
     * These subscriptions are attached at construction, so they are active before the first reply
     * or history list can be emitted.
     */
    init {
        onFinishSurveyDemo()
        onEmptySurveyHistory()
        surveyHistoryChangeToScreening()
    }

    override fun sendSurvey(surveyDTO: SurveyDTO) {
        // A fresh sequence number is taken on every call and passed into the request built from
        // the DTO.
        repository.sendSurvey(surveyDTO.surveyId,
                surveyDTO.createSurveyRequest(sequenceNumberProvider.number()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposableObservable)
                .subscribe( {
                    Log.d("SurveyService", "sendSurvey")
                    surveyObservable.onNext(it)
                }, {
                    if (!errorObservable.hasThrowable())
                        errorObservable.onError(it)
                })
    }

    override fun onSendSurveySuccess(onSuccess: (Survey)-> Unit) {
        // Passes only intermediate replies, those that are neither the last question nor carry an
        // action; a reply whose action has nextAction "goals" goes to onSurveyFinish instead.
        surveyObservable.filter { !it.isLastQuestion && it.action == null }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposableObservable)
                .subscribe {
                    Log.d("SurveyService", "onSendSurveySuccess")
                    onSuccess(it)
                }
    }

    override fun onSurveyFinish(onSuccess: (Survey)-> Unit) {
        surveyObservable.filter { isFinishSurvey(it) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposableObservable)
                .subscribe {
                    Log.d("SurveyService", "onSurveyFinish")
                    onSuccess(it)
                }
    }

    private fun isFinishSurvey(survey: Survey): Boolean {
        // A reply without an action never counts as finished; with an action, only nextAction
        // "goals", "timeline" or an empty value finishes the survey.
        if (survey.action == null)
            return false

        return survey.action!!.nextAction == "goals"
                || survey.action!!.nextAction == ""
                || survey.action!!.nextAction == "timeline"
    }

    private fun onFinishSurveyDemo() {
        // A reply whose action asks for survey "screening" is wrapped in a one-element list, so
        // changeSurvey takes that surveyId and the reply's state and sends the first screening
        // request.
        surveyObservable.filter { isNextAction(it) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposableObservable)
                .subscribe {
                    Log.d("SurveyService", "onFinishSurveyDemo")
                    changeSurvey(listOf(it))
                }
    }

    private fun isNextAction(survey: Survey): Boolean {
        if (survey.action == null)
            return false

        return survey.action!!.nextAction == "survey" && survey.action!!.surveyId == "screening"
    }

    override fun onErrorSurvey(onError: (Throwable)-> Unit) {
        // Errors come from the shared errorsStream, not from errorObservable, which this class
        // only writes to.
        INetworkBaseRepository.errorsStream.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposableObservable)
                .subscribe {
                    onError(it)
                }
    }

    override fun getSurveyHistory(surveyId: String) {
        // combineLatest waits until both histories have emitted and then joins them demo-first, so
        // the last element is the newest screening entry unless the screening list is empty.
        Observables.combineLatest(repository.getSurveyHistory(DEMO_SURVEY_ID),
                repository.getSurveyHistory(SCREENING_SURVEY_ID),
                { first: List<Survey>, second: List<Survey> -> first + second })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposableObservable)
                .subscribe( {
                    Log.d("SurveyService", "getSurveyHistory")
                    surveyHistoryObservable.onNext(it)
                }, {
                    if (!errorObservable.hasThrowable())
                        errorObservable.onError(it)
                })
    }

    override fun onSurveyHistorySuccess(onSuccess: (List<Survey>)-> Unit) {
        surveyHistoryObservable.filter { isHistorySurveySuccess(it) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposableObservable)
                .subscribe {
                    Log.d("SurveyService", "onSurveyHistorySuccess")
                    onSuccess(it)
                }
    }

    private fun isHistorySurveySuccess(surveyList: List<Survey>): Boolean {
        // Callers receive a history only when it is non-empty and its last entry does not redirect
        // to screening; the other two cases are handled by the subscribers attached in init.
        return !surveyList.isEmpty() && !isNextAction(surveyList.last())
    }

    private fun onEmptySurveyHistory() {
        // An empty history means nothing has been answered yet, so changeSurvey receives an empty
        // list and starts the demo survey with an empty state.
        surveyHistoryObservable.filter { it.isEmpty() }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposableObservable)
                .subscribe{
                    Log.d("SurveyService", "onEmptySurveyHistory")
                    changeSurvey(it)
                }
    }

    private fun surveyHistoryChangeToScreening() {
        // Together with the filters in onSurveyHistorySuccess and onEmptySurveyHistory, this sorts
        // every history list into exactly one of three cases.
        surveyHistoryObservable.filter { !it.isEmpty() && isNextAction(it.last()) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposableObservable)
                .subscribe{
                    Log.d("SurveyService", "onEmptySurveyHistory")
                    changeSurvey(it)
                }
    }

    private fun changeSurvey(previousList: List<Survey>) {
        var surveyId = DEMO_SURVEY_ID
        var stateData: MutableMap<String, String> = mutableMapOf()
        // Example: if the last entry has no action surveyId and its next question is
        // DEMO_TEST_FINISHED, the id becomes "screening"; if neither condition holds, it stays
        // "demo".
        if(previousList.isNotEmpty()) {
            surveyId = if(previousList.last().action?.surveyId != null) previousList.last().action?.surveyId!!
                        else if (previousList.last().getNextQuestionId() == DEMO_TEST_FINISHED)
                            SCREENING_SURVEY_ID
                        else surveyId

            // The last entry's state map is passed on as the state of the next request.
            stateData = previousList.last().state as MutableMap<String, String>
        }

        Log.d("SurveyService", "changeSurvey ${surveyId}")

        executeNextSurveyCall(surveyId, stateData)
    }

    private fun executeNextSurveyCall(surveyId: String, stateData: MutableMap<String, String>) {
        // The request goes through sendSurvey, so its reply enters surveyObservable again and can
        // trigger the next step of the chain.
        sendSurvey(SurveyDTO(surveyId, "",
                stateData,
                emptyMap()))
    }
}
