/*
 * Turns login and password-reminder requests into asynchronous API calls and exposes each outcome
 * as a Bolts Task. Each method creates a TaskCompletionSource, enqueues a Retrofit call through
 * the shared APIService instance and returns the source's task at once. The callback completes
 * that source later: a successful login sets the unwrapped payload, and any other response is
 * handed to ResultHandler together with the source. Network failures wrap the Throwable in an
 * Exception before setting it as the task's error.
 */
package com.solbefen.bwom.presentation.login.model.repository

import bolts.Task
import bolts.TaskCompletionSource

import com.solbefen.bwom.data.api.APIService
import com.solbefen.bwom.data.api.responses.BaseResponse
import com.solbefen.bwom.data.api.responses.LoginResponse
import com.solbefen.bwom.data.error.ResultHandler
import com.solbefen.bwom.utils.LocaleHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * When language is null, each request reads the app language from LocaleHelper at call time, so a
 * later locale change applies to the next request.
 */
class LoginRepositoryImpl(private val language: String? = null) : LoginRepository {

    override fun doLogin(email: String, password: String, deviceId: String): Task<LoginResponse> {
        val taskComplete: TaskCompletionSource<LoginResponse> = TaskCompletionSource()

        val apiService = APIService.getInstance()

        // The grant type and platform arguments are fixed strings for every login request.
        val call = apiService.api.login(language ?:LocaleHelper.getAppLanguage(), email, password, "client_credentials", "Android")
        call.enqueue(object : Callback<BaseResponse<LoginResponse>> {
            override fun onResponse(call: Call<BaseResponse<LoginResponse>>, response: Response<BaseResponse<LoginResponse>>) {
                if (ResultHandler.isCallSuccessful(response)) {
                    // The payload is taken out of the BaseResponse envelope; the !! throws if the
                    // body is null.
                    val loginResponse = response.body()!!.payload
                    taskComplete.setResult(loginResponse)
                } else {
                    ResultHandler.manageAPIResponse(response, taskComplete)
                }
            }

            override fun onFailure(call: Call<BaseResponse<LoginResponse>>, t: Throwable) {
                taskComplete.setError(Exception(t))
            }
        })

        return taskComplete.task
    }

    override fun sendEmailForRememberPassword(email: String): Task<Void> {
        val taskComplete: TaskCompletionSource<Void> = TaskCompletionSource()
        val apiService = APIService.getInstance()

        val call = apiService.api.forgotPassword(language ?:LocaleHelper.getAppLanguage(), email = email)
        call.enqueue(object : Callback<BaseResponse<Void>> {
            override fun onResponse(call: Call<BaseResponse<Void>>, response: Response<BaseResponse<Void>>) {
                // Unlike doLogin, every response goes to ResultHandler, since a Void task has no
                // payload to set.
                ResultHandler.manageAPIResponse(response, taskComplete)
            }

            override fun onFailure(call: Call<BaseResponse<Void>>, t: Throwable) {
                taskComplete.setError(Exception(t))
            }
        })

        return taskComplete.task
    }
}
