/*
 * Sends a notification token request to the server and turns Retrofit's asynchronous callback into
 * a Bolts Task. The request carries the current app language, and the task is completed by
 * whichever callback Retrofit fires.
 */
package com.solbefen.bwom.receivers

import bolts.Task
import bolts.TaskCompletionSource
import com.solbefen.bwom.data.api.APIService
import com.solbefen.bwom.data.api.requests.NotificationsSettingsRequest
import com.solbefen.bwom.data.api.responses.BaseResponse
import com.solbefen.bwom.data.error.ResultHandler
import com.solbefen.bwom.utils.LocaleHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationSettingsRepository {

    fun sendToken(notificationsSettingsRequest: NotificationsSettingsRequest): Task<String> {
        val taskCompletionSource = TaskCompletionSource<String>()
        val apiService = APIService.getInstance()

        apiService.api.saveNotificationToken(
            LocaleHelper.getAppLanguage(),
            notificationsSettingsRequest
        ).enqueue(object : Callback<BaseResponse<String>> {
            override fun onResponse(
                call: Call<BaseResponse<String>>,
                response: Response<BaseResponse<String>>
            ) {
                // A response that ResultHandler counts as successful completes the task with the
                // fixed string "OK"; the response body is never read.
                if (ResultHandler.isCallSuccessful(response)) {
                    taskCompletionSource.setResult("OK")
                } else {
                    taskCompletionSource.setError(
                        Exception("")
                    )
                }
            }

            override fun onFailure(call: Call<BaseResponse<String>>, t: Throwable) {
                // Network or conversion failures arrive here; the Throwable becomes the cause of
                // the task's error.
                taskCompletionSource.setError(Exception(t))
            }
        })

        // Returned at once, before the call finishes; callers chain on it to learn the outcome.
        return taskCompletionSource.task
    }
}
