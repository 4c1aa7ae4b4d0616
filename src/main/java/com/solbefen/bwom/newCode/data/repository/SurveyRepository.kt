package com.solbefen.bwom.newCode.data.repository

import com.solbefen.bwom.newCode.data.retrofit.NetworkService
import com.solbefen.bwom.newCode.domain.entities.Survey
import com.solbefen.bwom.newCode.domain.entities.SurveyRequest
import io.reactivex.Observable

/**
 * Interface of the repository that manage all the server requests for the surveys
 */
interface SurveyRepository : INetworkBaseRepository {

    /**
     * Get the list of surveys
     *
     * @param surveyId ID of the survey
     * @return Observable with the responses to the survey
     */
    fun getSurveyHistory(surveyId: String) : Observable<List<Survey>>

    /**
     * Send the response of the survey
     *
     * @param surveyId ID of the survey
     * @param surveyRequest model object of the survey response
     * @return Observable with the survey information and response
     */
    fun sendSurvey(surveyId: String, surveyRequest: SurveyRequest) : Observable<Survey>


    /**
     * create() passes no language, so each request uses the app language current at call time.
     */
    companion object {
        /**
         * Create a Repository implementation
         *
         * @return Repository implementation
         */
        fun create() : SurveyRepository {
            // Errors from this repository go to the shared errorsStream.
            return SurveyRepositoryImpl(NetworkService.create())
        }

    }

}
