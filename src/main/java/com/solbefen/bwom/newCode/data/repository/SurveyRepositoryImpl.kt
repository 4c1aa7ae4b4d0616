package com.solbefen.bwom.newCode.data.repository

import com.solbefen.bwom.newCode.data.retrofit.NetworkService
import com.solbefen.bwom.newCode.domain.entities.Survey
import com.solbefen.bwom.newCode.domain.entities.SurveyRequest
import com.solbefen.bwom.utils.LocaleHelper
import io.reactivex.Observable

/**
 * Repository implementation that manage all the server requests for the surveys
 *
 * @param apiService interface with the server endpoint
 * @param language the survey language
 * @constructor
 */
class SurveyRepositoryImpl(
    apiService: NetworkService,
    private val language: String? = null
) : BaseRepository(apiService), SurveyRepository {

    /**
     * On failure the Observable emits a default Survey() instead of an error.
     */
    override fun sendSurvey(surveyId: String, surveyRequest: SurveyRequest): Observable<Survey> {
        // A language passed to the constructor wins. Otherwise the app language is read on each
        // call.
        val language = this.language ?: LocaleHelper.getAppLanguage()
        return executeRequest(
            apiService.sendSurvey(language, surveyId, surveyRequest),
            returnOnError = Survey()
        )
    }

    /**
     * On failure the Observable emits an empty list, which looks the same as a survey with no
     * history.
     */
    override fun getSurveyHistory(surveyId: String): Observable<List<Survey>> {
        val language = this.language ?: LocaleHelper.getAppLanguage()
        return executeRequest(
            apiService.getSurveyHistory(language, surveyId),
            returnOnError = emptyList()
        )
    }

}
