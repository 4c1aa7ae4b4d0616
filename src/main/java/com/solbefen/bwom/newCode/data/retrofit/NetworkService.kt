/*
 * Builds a Retrofit client for a news and survey REST API and declares its endpoints. create reads
 * the access token from AuthManager and the base URL from a system property, then hands both to
 * createWithParams. createWithParams builds a new OkHttp client, stores the token in the shared
 * companion field and returns the Retrofit proxy. Every request reads that one field at send time,
 * so the latest createWithParams call decides the token for all proxies built here. Gson parses
 * responses, and calls emit RxJava2 Observables of Result.
 */
package com.solbefen.bwom.newCode.data.retrofit

import com.google.gson.GsonBuilder
import com.solbefen.bwom.data.api.responses.BaseResponse
import com.solbefen.bwom.domain.managers.AuthManager
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationRequest
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationValue
import com.solbefen.bwom.newCode.domain.entities.NewsResponse
import com.solbefen.bwom.newCode.domain.entities.Survey
import com.solbefen.bwom.newCode.domain.entities.SurveyRequest
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NetworkService {

    companion object Factory {
        const val LANG_PARAM = "lang"
        const val PATH_LANG = "/{$LANG_PARAM}"
        const val VERSION3 = "/v3"
        const val VERSION4 = "/v4"
        const val NEWS = "/news/"
        const val NEWS_CONFIRMATION = "/news/confirmation/"
        const val SURVEYS = "/surveys"
        const val SURVEY_ID_PARAM = "surveyId"
        const val SURVEY_ID = "/{${SURVEY_ID_PARAM}}"
        const val HISTORY = "/history"

        /**
         * A lambda rather than a client instance, so each createWithParams call builds a fresh
         * OkHttpClient.
         */
        private val initOkHTTP: () -> OkHttpClient = {
            val builder = OkHttpClient.Builder()
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

            builder.addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    val builder = request.newBuilder()
                    // The token is read per request, not when the client is built; with no token
                    // the request goes out without Authorization, and header() replaces any
                    // existing one.
                    if (token != null) {
                        builder.header("Authorization", "Bearer $token")
                    }
                    return chain.proceed(builder.build())
                }
            })
            builder.addInterceptor(loggingInterceptor)
            builder.connectTimeout(15, TimeUnit.SECONDS)
            builder.readTimeout(20, TimeUnit.SECONDS)
            builder.writeTimeout(20, TimeUnit.SECONDS)
            builder.retryOnConnectionFailure(true)
            builder.build()
        }

        /**
         * Date fields in responses must match this exact pattern, for example "2020-01-31
         * 14:05:00", or Gson fails to parse them.
         */
        private val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

        /**
         * One field shared by every client from initOkHTTP, since each interceptor reads it here.
         */
        private var token: String? = null

        fun create(): NetworkService {
            val accessToken = AuthManager.getAccessToken()
            // The system property overrides the base URL, which otherwise falls back to the
            // default shown.
            return createWithParams(System.getProperty("bwom.api.url", "https://api.service.example/"), accessToken.token)
        }

        fun createWithParams(baseUrl: String, authToken: String): NetworkService {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(initOkHTTP.invoke())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            // Set after the Retrofit build but before any request can run, because the interceptor
            // only reads it when a call executes.
            this.token = authToken
            return retrofit.create(NetworkService::class.java)
        }

    }

    /**
     * Result carries the HTTP response or the network error as an item, so failures do not end the
     * Observable with onError.
     */
    @GET("${NetworkService.VERSION4}${NetworkService.PATH_LANG}${NetworkService.NEWS}")
    fun getNews(@Path(NetworkService.LANG_PARAM) lang: String): Observable<Result<BaseResponse<NewsResponse>>>

    @POST("${NetworkService.VERSION4}${NetworkService.PATH_LANG}${NetworkService.NEWS_CONFIRMATION}")
    fun newsConfirmation(@Path(NetworkService.LANG_PARAM) lang: String,
                                @Body newsConfirmationRequest: NewsConfirmationRequest
    ): Observable<Result<BaseResponse<NewsConfirmationValue>>>

    /**
     * With lang "en" and surveyId "42" this posts to "/v3/en/surveys/42".
     */
    @POST("${NetworkService.VERSION3}${NetworkService.PATH_LANG}${NetworkService.SURVEYS}${NetworkService.SURVEY_ID}")
    fun sendSurvey(@Path(NetworkService.LANG_PARAM) lang: String,
                   @Path(NetworkService.SURVEY_ID_PARAM) surveyId: String,
                          @Body surveyRequest: SurveyRequest
    ): Observable<Result<BaseResponse<Survey>>>

    /**
     * Same survey path as sendSurvey plus "/history", for example "/v3/en/surveys/42/history".
     */
    @GET("${NetworkService.VERSION3}${NetworkService.PATH_LANG}${NetworkService.SURVEYS}${NetworkService.SURVEY_ID}${NetworkService.HISTORY}")
    fun getSurveyHistory(@Path(NetworkService.LANG_PARAM) lang: String,
                         @Path(NetworkService.SURVEY_ID_PARAM) surveyId: String
    ): Observable<Result<BaseResponse<List<Survey>>>>
}
