/*
 * Declares the back end's HTTP endpoints as Retrofit calls. APIService turns the interface into a
 * proxy whose requests pass through its OkHttp client, so the stored token goes out with each one.
 * Each method returns an unstarted Call that the caller runs with execute or enqueue. Every fixed
 * path starts with v3 and then the lang segment. Most replies are wrapped in BaseResponse and
 * parsed by the Gson set up in APIService. Form endpoints send their values as URL-encoded fields,
 * and the others send a request object as a JSON body.
 */
package com.solbefen.bwom.data.api

import com.solbefen.bwom.data.api.requests.AllianceRequest
import com.solbefen.bwom.data.api.requests.ChangePasswordRequest
import com.solbefen.bwom.data.api.requests.DeleteAccountRequest
import com.solbefen.bwom.data.api.requests.GoalActivateRequest
import com.solbefen.bwom.data.api.requests.NoteRequest
import com.solbefen.bwom.data.api.requests.NotificationsSettingsRequest
import com.solbefen.bwom.data.api.requests.PurchaseRequest
import com.solbefen.bwom.data.api.requests.SuggestionRequest
import com.solbefen.bwom.data.api.requests.TestPageRequest
import com.solbefen.bwom.data.api.requests.UpdateUserRequest
import com.solbefen.bwom.data.api.responses.AllianceResponse
import com.solbefen.bwom.data.api.responses.BaseResponse
import com.solbefen.bwom.data.api.responses.GoalPurchaseResponse
import com.solbefen.bwom.data.api.responses.GoalResponse
import com.solbefen.bwom.data.api.responses.KnowledgeResponse
import com.solbefen.bwom.data.api.responses.LoginResponse
import com.solbefen.bwom.data.api.responses.ProductsResponse
import com.solbefen.bwom.data.api.responses.RegisterResponse
import com.solbefen.bwom.data.api.responses.SuggestionResponse
import com.solbefen.bwom.data.api.responses.TestPageResponse
import com.solbefen.bwom.domain.models.Tracking
import com.solbefen.bwom.domain.models.realm.ObjExercise
import com.solbefen.bwom.domain.models.realm.Objective
import com.solbefen.bwom.domain.models.realm.SymptomResult
import com.solbefen.bwom.domain.models.realm.TimelineItem
import com.solbefen.bwom.domain.models.realm.User
import com.solbefen.bwom.presentation.exploration.model.ExplorationHistorySurveyResponse
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyElement
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The app's REST back end. Paths are relative to the base URL set in APIService.
 */
interface BwomAPI {

    @FormUrlEncoded
    @POST("v3/{lang}/auth/login")
    fun login(@Path("lang") lang: String,
              @Field("client_id") clientId: String,
              @Field("client_secret") clientSecret: String,
              @Field("grant_type") grantType: String,
              @Field("platform") platform: String): Call<BaseResponse<LoginResponse>>

    @FormUrlEncoded
    @POST("v3/{lang}/auth/register")
    fun register(@Path("lang") lang: String,
                 @Field("email") email: String,
                 @Field("first_name") firstName: String,
                 @Field("password") password: String,
                 @Field("device_id") deviceId: String,
                 @Field("platform") platform: String,
                 @Field("accept_terms") acceptTerms: String): Call<BaseResponse<RegisterResponse>>

    /**
     * Only the outcome matters here: the Void adapter registered in APIService skips the Void part
     * of the reply and reads it as null.
     */
    @FormUrlEncoded
    @POST("v3/{lang}/auth/forgot-password")
    fun forgotPassword(@Path("lang") lang: String,
                       @Field("email") email: String): Call<BaseResponse<Void>>

    /**
     * Reads the current user with GET and replies with the same LoginResponse type as login.
     */
    @GET("v3/{lang}/user")
    fun getUserDetail(@Path("lang") lang: String): Call<BaseResponse<LoginResponse>>

    /**
     * List<Void> makes Gson read each array element through the Void adapter, so a payload of [1,
     * 2] arrives as a list of two nulls.
     */
    @POST("v3/{lang}/user/password")
    fun changePassword(@Path("lang") lang: String,
                       @Body request: ChangePasswordRequest): Call<BaseResponse<List<Void>>>

    @POST("v3/{lang}/user/delete")
    fun deleteAccount(@Path("lang") lang: String,
                      @Body request: DeleteAccountRequest): Call<BaseResponse<Void>>

    /**
     * Uses PUT on the same path that getUserDetail reads with GET, and the reply holds User
     * objects in a list.
     */
    @PUT("v3/{lang}/user")
    fun updateUser(@Path("lang") lang: String,
                   @Body request: UpdateUserRequest): Call<BaseResponse<List<User>>>

    /**
     * itemId may be null, and Retrofit leaves a null Field out of the form, so the server then
     * gets no item_id key at all.
     */
    @FormUrlEncoded
    @POST("v3/{lang}/events")
    fun sendEvent(@Path("lang") lang: String,
                  @Field("event") event: String,
                  @Field("user_id") userId: String,
                  @Field("device_id") deviceId: String,
                  @Field("app_version") appVersion: String,
                  @Field("platform") platform: String,
                  @Field("date") date: String,
                  @Field("item_id") itemId: String?): Call<BaseResponse<Void>>

    /**
     * os, itemId and version are optional in the same way. Unlike sendEvent, this call carries no
     * device_id.
     */
    @FormUrlEncoded
    @POST("v3/{lang}/events/analytics")
    fun sendAnalitycEvent(@Path("lang") lang: String,
                          @Field("event") event: String,
                          @Field("user_id") userId: String,
                          @Field("os") os: String?,
                          @Field("app_version") appVersion: String,
                          @Field("platform") platform: String,
                          @Field("date") date: String,
                          @Field("item_id") itemId: String?,
                          @Field("version") version: String?): Call<BaseResponse<Void>>

    @GET("v3/{lang}/products")
    fun getProducts(@Path("lang") lang: String): Call<BaseResponse<ProductsResponse>>

    @POST("v3/{lang}/products/suggestion")
    fun sendSuggestion(@Path("lang") lang: String,
                       @Body request: SuggestionRequest): Call<BaseResponse<SuggestionResponse>>

    @POST("v3/{lang}/alliances")
    fun applyAlliance(@Path("lang") lang: String,
                      @Body request: AllianceRequest): Call<BaseResponse<AllianceResponse>>

    /**
     * Reads the same path that applyAlliance posts to, but returns a list of AllianceResponse
     * instead of one.
     */
    @GET("v3/{lang}/alliances")
    fun getMembership(@Path("lang") lang: String): Call<BaseResponse<List<AllianceResponse>>>

    @GET("v3/{lang}/symptoms")
    fun getSymptoms(@Path("lang") lang: String): Call<BaseResponse<List<SymptomResult>>>

    @GET("v3/{lang}/goals")
    fun getUserGoals(@Path("lang") lang: String): Call<BaseResponse<GoalResponse>>

    /**
     * Retrofit URL-encodes Path values, so an id containing a slash stays a single segment.
     */
    @GET("v3/{lang}/goals/{id}")
    fun getGoalDetail(@Path("lang") lang: String,
                      @Path("id") id: String): Call<BaseResponse<Objective>>

    @POST("v3/{lang}/goals/activate")
    fun activateGoal(@Path("lang") lang: String,
                     @Body request: GoalActivateRequest): Call<BaseResponse<Void>>

    @GET("v3/{lang}/goals/{goalId}/purchases")
    fun getGoalPurchases(@Path("lang") lang: String,
                         @Path("goalId") goalId: String): Call<BaseResponse<GoalPurchaseResponse>>

    /**
     * Replies with the same GoalPurchaseResponse type as getGoalPurchases, with the promocode as
     * its own path segment.
     */
    @GET("v3/{lang}/promocodes/{promocode}")
    fun applyPromocode(@Path("lang") lang: String,
                       @Path("promocode") promocode: String): Call<BaseResponse<GoalPurchaseResponse>>

    /**
     * activateSubscription and buyPlan both post a PurchaseRequest; only the path, chosen by the
     * product or plan code, differs.
     */
    @POST("v3/{lang}/subscriptions/{product}")
    fun activateSubscription(@Path("lang") lang: String,
                             @Path("product") product: String,
                             @Body request: PurchaseRequest): Call<BaseResponse<Void>>

    @POST("v3/{lang}/plans/{planCode}")
    fun buyPlan(@Path("lang") lang: String,
                @Path("planCode") planCode: String,
                @Body request: PurchaseRequest): Call<BaseResponse<Void>>

    @GET("v3/{lang}/exercises/{identifier}")
    fun getExerciseDetail(@Path("lang") lang: String,
                          @Path("identifier") identifier: String): Call<BaseResponse<List<ObjExercise>>>

    /**
     * Takes a full or relative URL in place of a fixed path. The raw ResponseBody skips Gson, so
     * the caller reads it directly and must close it.
     */
    @GET
    fun getAudio(@Url url: String): Call<ResponseBody>

    @GET("v3/{lang}/tests/{testName}")
    fun getTestFirstQuestion(@Path("lang") lang: String,
                             @Path("testName") testName: String): Call<BaseResponse<TestPageResponse>>

    /**
     * Shares its path and TestPageResponse reply type with getTestFirstQuestion, but posts a
     * TestPageRequest body.
     */
    @POST("v3/{lang}/tests/{testName}")
    fun sendTestQuestionResponse(@Path("lang") lang: String,
                                 @Path("testName") testName: String,
                                 @Body request: TestPageRequest): Call<BaseResponse<TestPageResponse>>

    /**
     * Reuses the TestPageResponse type for the coach conversation reply.
     */
    @GET("v3/{lang}/coach")
    fun getCoachConversation(@Path("lang") lang: String): Call<BaseResponse<TestPageResponse>>

    @POST("v3/{lang}/trackings")
    fun createTracking(@Path("lang") lang: String,
                       @Body request: NoteRequest): Call<BaseResponse<Void>>

    /**
     * Sends the same NoteRequest as createTracking, but uses PUT with the tracking id in the path.
     */
    @PUT("v3/{lang}/trackings/{id}")
    fun editTracking(@Path("lang") lang: String,
                     @Path("id") id: String,
                     @Body request: NoteRequest): Call<BaseResponse<Void>>

    @GET("v3/{lang}/trackings")
    fun getUserTracking(@Path("lang") lang: String): Call<BaseResponse<List<Tracking>>>

    @GET("v3/{lang}/timeline")
    fun getTimeline(@Path("lang") lang: String): Call<BaseResponse<List<TimelineItem>>>

    /**
     * position is an Int, which Retrofit writes into the path as decimal text, so 3 becomes
     * timeline/3.
     */
    @GET("v3/{lang}/timeline/{position}")
    fun getTimelineDay(@Path("lang") lang: String,
                       @Path("position") position: Int): Call<BaseResponse<TimelineItem>>

    /**
     * Like getAudio, this takes a URL rather than a fixed path, but its reply is parsed as
     * KnowledgeResponse with no BaseResponse wrapper.
     */
    @GET
    fun getKnowledgeDetail(@Url url: String): Call<KnowledgeResponse>

    /**
     * This is the only call whose reply payload is a plain String.
     */
    @POST("v3/{lang}/notifications/token")
    fun saveNotificationToken(@Path("lang") lang: String,
                              @Body request: NotificationsSettingsRequest): Call<BaseResponse<String>>

    @POST("v3/{lang}/explorations/{surveyId}/{instanceId}")
    fun sendExplorationSurvey(@Path("lang") lang: String,
                              @Path("surveyId") surveyId: String,
                              @Path("instanceId") instanceId: String,
                              @Body request: ExplorationSurveyRequest): Call<BaseResponse<ExplorationSurveyElement>>

    /**
     * Takes the same surveyId and instanceId as sendExplorationSurvey, with a history suffix added
     * to the path.
     */
    @GET("v3/{lang}/explorations/{surveyId}/{instanceId}/history")
    fun getExplorationSurveyHistory(@Path("lang") lang: String,
                                    @Path("surveyId") surveyId: String,
                                    @Path("instanceId") instanceId: String): Call<BaseResponse<ExplorationHistorySurveyResponse>>
}
