/*
 * Defines the contract for loading and submitting an exploration survey over the network; both
 * calls return a Bolts Task that later resolves to survey elements. The companion factory builds
 * the Retrofit-backed implementation.
 */
package com.solbefen.bwom.presentation.exploration.model.repository

import bolts.Task
import com.solbefen.bwom.newCode.data.repository.INetworkBaseRepository
import com.solbefen.bwom.newCode.data.retrofit.NetworkService
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyElement
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyRequest

interface ExplorationSurveyRepository: INetworkBaseRepository {

    fun getExplorationSurvey(surveyId: String, instanceId: String) : Task<List<ExplorationSurveyElement>>

    fun sendSurvey(
        surveyId: String,
        instanceId: String,
        surveyRequest: ExplorationSurveyRequest
    ) : Task<List<ExplorationSurveyElement>>

    companion object {
        // The language is left unset, so the implementation reads it from LocaleHelper on every
        // request.
        fun create() : ExplorationSurveyRepository {
            return ExplorationSurveyRepositoryImpl(
                apiService = NetworkService.Factory.create()
            )
        }
    }
}
