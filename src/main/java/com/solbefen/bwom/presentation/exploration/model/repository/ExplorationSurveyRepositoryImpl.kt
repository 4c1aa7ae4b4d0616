/*
 * Turns Retrofit callbacks into Bolts tasks for the two survey endpoints. Each method creates a
 * TaskCompletionSource, enqueues the call on APIService's shared API, and returns the pending task
 * at once. The callback completes the task later. It sets a result when ResultHandler judges the
 * response successful, and an error for any other response or for a transport failure. Callers
 * must continue on the returned Task rather than expect a value when the method returns.
 */
package com.solbefen.bwom.presentation.exploration.model.repository

import bolts.Task
import bolts.TaskCompletionSource
import com.solbefen.bwom.data.api.APIService
import com.solbefen.bwom.data.api.responses.BaseResponse
import com.solbefen.bwom.data.error.ResultHandler
import com.solbefen.bwom.newCode.data.repository.BaseRepository
import com.solbefen.bwom.newCode.data.retrofit.NetworkService
import com.solbefen.bwom.presentation.exploration.model.ExplorationHistorySurveyResponse
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyElement
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyRequest
import com.solbefen.bwom.utils.LocaleHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExplorationSurveyRepositoryImpl(
    apiService: NetworkService,
    private val language: String? = null
) : BaseRepository(apiService), ExplorationSurveyRepository {

    override fun sendSurvey(
        surveyId: String,
        instanceId: String,
        surveyRequest: ExplorationSurveyRequest
    ): Task<List<ExplorationSurveyElement>>{
        val completionSource = TaskCompletionSource<List<ExplorationSurveyElement>>()
        val call = APIService.getInstance().getAPI().sendExplorationSurvey(
            language ?: LocaleHelper.getAppLanguage(), surveyId, instanceId, surveyRequest
        )
        // enqueue runs the request asynchronously, so the task stays pending until one of these
        // callbacks completes it.
        call.enqueue(object : Callback<BaseResponse<ExplorationSurveyElement>> {
            override fun onResponse(
                call: Call<BaseResponse<ExplorationSurveyElement>>,
                response: Response<BaseResponse<ExplorationSurveyElement>>
            ) {
                // Responses that ResultHandler rejects fail the task with a generic Exception,
                // without reading the body.
                if (ResultHandler.isCallSuccessful(response)) {
                    // The send endpoint returns one element, which is wrapped in a one-item list
                    // so both methods share the same Task type.
                    completionSource.setResult(listOf(response.body()!!.payload))
                } else completionSource.setError(Exception(""))
            }

            override fun onFailure(
                call: Call<BaseResponse<ExplorationSurveyElement>>,
                t: Throwable
            ) {
                // Network and conversion failures are wrapped, with the original Throwable kept as
                // the cause.
                completionSource.setError(Exception(t))
            }
        })

        return completionSource.task
    }

    override fun getExplorationSurvey(
        surveyId: String,
        instanceId: String
    ): Task<List<ExplorationSurveyElement>> {
        val completionSource = TaskCompletionSource<List<ExplorationSurveyElement>>()
        val call = APIService.getInstance().getAPI().getExplorationSurveyHistory(
            language ?: LocaleHelper.getAppLanguage(), surveyId, instanceId
        )
        call.enqueue(object : Callback<BaseResponse<ExplorationHistorySurveyResponse>> {
            override fun onResponse(
                call: Call<BaseResponse<ExplorationHistorySurveyResponse>>,
                response: Response<BaseResponse<ExplorationHistorySurveyResponse>>
            ) {
                if (ResultHandler.isCallSuccessful(response)) {
                    // The history endpoint returns a wrapper, and its elements list becomes the
                    // task result.
                    completionSource.setResult(response.body()!!.payload.elements)
                } else completionSource.setError(Exception(""))
            }

            override fun onFailure(
                call: Call<BaseResponse<ExplorationHistorySurveyResponse>>,
                t: Throwable
            ) {
                completionSource.setError(Exception(t))
            }
        })

        return completionSource.task
    }
}
