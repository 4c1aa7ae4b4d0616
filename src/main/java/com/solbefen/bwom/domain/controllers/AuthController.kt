package com.solbefen.bwom.domain.controllers

import bolts.Task
import bolts.TaskCompletionSource
import com.solbefen.bwom.data.api.APIService
import com.solbefen.bwom.data.api.responses.BaseResponse
import com.solbefen.bwom.data.api.responses.LoginResponse
import com.solbefen.bwom.data.api.responses.RegisterResponse
import com.solbefen.bwom.data.error.ResultHandler
import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.utils.LocaleHelper
import com.solbefen.bwom.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps the Retrofit login and register calls so callers get a Bolts Task instead of handling
 * callbacks themselves.
 */
class AuthController
/**
 * Call the login endpoint and manage the result
 * @param activity
 * @param clientId the user email
 * @param clientSecret the user password
 * @return Task with the response or an exception
 */
{
    fun login(activity: BaseActivity, clientId: String, clientSecret: String): Task<LoginResponse> {
        // The returned Task stays pending until one of the callbacks below completes this source.
        val task = TaskCompletionSource<LoginResponse>()

        // The grant type "client_credentials" and the platform "Android" are sent as fixed values,
        // together with the app language read at call time.
        APIService.getInstance().api.login(LocaleHelper.getAppLanguage(), clientId, clientSecret, "client_credentials", "Android").enqueue(object :
            Callback<BaseResponse<LoginResponse>> {
            override fun onResponse(
                call: Call<BaseResponse<LoginResponse>>,
                response: Response<BaseResponse<LoginResponse>>
            ) {
                    // Every HTTP response, including error status codes, goes to ResultHandler
                    // together with the task, so ResultHandler decides how the task completes.
                    ResultHandler.manageAPIResponse(activity, response, task)
            }

            override fun onFailure(call: Call<BaseResponse<LoginResponse>>, t: Throwable) {
                // Only failures with no HTTP response reach here. The Throwable is wrapped so the
                // task error is always an Exception.
                task.setError(Exception(t))
            }
        })

        return task.task
    }


    /**
     * Call the register endpoint and manage the result
     * @param baseActivity
     * @param email the new user email
     * @param firstName the new user name
     * @param password the new user password
     * @param acceptTerms the value if the user accept the terms
     * @return Task with the response or an exception
     */
    fun register(
        baseActivity: BaseActivity,
        email: String,
        firstName: String,
        password: String,
        acceptTerms: String
    ): Task<RegisterResponse> {
        val task = TaskCompletionSource<RegisterResponse>()

        // The device id is read from the activity and sent with the registration request.
        val deviceID = Utils.getDeviceId(baseActivity)
        APIService.getInstance().api.register(
            LocaleHelper.getAppLanguage(), email, firstName,
            password, deviceID, "Android", acceptTerms
        ).enqueue(object : Callback<BaseResponse<RegisterResponse>> {
            override fun onResponse(
                call: Call<BaseResponse<RegisterResponse>>,
                response: Response<BaseResponse<RegisterResponse>>
            ) {
                    ResultHandler.manageAPIResponse(baseActivity, response, task)
            }

            override fun onFailure(call: Call<BaseResponse<RegisterResponse>>, t: Throwable) {
                task.setError(Exception(t))
            }
        })

        return task.task
    }

}
