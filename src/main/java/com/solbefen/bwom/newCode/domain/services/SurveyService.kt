/*
 * Declares the survey service contract: calls that start sending a survey or loading a survey's
 * history, methods that register callbacks for finish, send success, history and errors, and a
 * factory for the default implementation.
 */
package com.solbefen.bwom.newCode.domain.services

import com.solbefen.bwom.newCode.data.repository.SurveyRepository
import com.solbefen.bwom.newCode.domain.entities.SequenceNumberProvider
import com.solbefen.bwom.newCode.domain.entities.Survey
import com.solbefen.bwom.newCode.domain.entities.SurveyDTO

interface SurveyService : BaseService {

    fun sendSurvey(surveyDTO: SurveyDTO)

    fun getSurveyHistory(surveyId: String)

    fun onSurveyFinish(onSuccess: (Survey) -> Unit)

    fun onSendSurveySuccess(onSuccess: (Survey) -> Unit)

    fun onSurveyHistorySuccess(onSuccess: (List<Survey>) -> Unit)

    fun onErrorSurvey(onError: (Throwable) -> Unit)

    companion object {

        // Wires a SurveyServiceImpl to the repository from SurveyRepository.create() and the
        // caller's sequence number provider.
        fun create(sequenceNumberProvider: SequenceNumberProvider): SurveyService =
            SurveyServiceImpl(
                SurveyRepository.create(),
                sequenceNumberProvider
            )
    }
}
