package com.solbefen.bwom.newCode.data.repository

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.solbefen.bwom.data.api.responses.BaseResponse
import com.solbefen.bwom.data.api.responses.ErrorResponse
import com.solbefen.bwom.newCode.data.retrofit.NetworkService
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.Result

/**
 * Base repository used to manage the server requests
 * @property apiService interface with the server endpoint
 * @constructor
 */
open class BaseRepository(protected val apiService: NetworkService) : INetworkBaseRepository {

    /**
     * Manage the API request response and handle the possible errors
     *
     * @param T Type of the response
     * @param request Observable from Retrofit
     * @param returnOnError result object in case of error
     * @return Observable with the value of the response
     */
    protected fun <T> executeRequest(
        request: Observable<Result<BaseResponse<T>>>,
        returnOnError: T
    ): Observable<T> {
        // Failures are thrown inside map and turned into returnOnError below, so this Observable
        // emits a value instead of an error.
        return request.map {
            // The success path needs no transport error, a 2xx status and a non-null body.
            if (!it.isError && it.response() != null && it.response().isSuccessful && it.response().body() != null) {
                val body = it.response().body()
                if (body.isSuccess) {
                    return@map body.payload
                }
                // A 2xx body with success false carries its error in payloadString, which is
                // parsed as ErrorResponse to get the message.
                throw Exception(Gson().fromJson(it.response().body().payloadString, ErrorResponse::class.java).message)
            } else {
                //Filter error body for message
                val message = if (it.response() != null && it.response().errorBody() != null) {
                    val errorBody = it.response().errorBody().string()
                    // The error body may have text before the JSON, so parsing starts at the first
                    // {"success". For example, the body
                    // xx{"success":false,"error":{"message":"Bad"}} gives "Bad".
                    if (errorBody.contains("{\"success\"")) {
                        val node = Gson().fromJson(errorBody.substring(errorBody.indexOf("{\"success\""), errorBody.length), JsonElement::class.java)
                        val nodeObj = node?.asJsonObject
                        (nodeObj?.get("error") as JsonObject?)?.run {
                            get("message")?.run {
                                asString
                            } ?: "Error, try again latter"
                        } ?: "Error, try again latter"

                    } else {
                        "Error, try again latter"
                    }
                } else {
                    "Error, try again latter"
                }
                throw Exception(message)
            }
        }.onErrorReturn {
            // The error is sent to the shared errorsStream, and returnOnError is emitted in its
            // place.
            INetworkBaseRepository.errorsStream.onNext(it)
            returnOnError
        }
    }
}
