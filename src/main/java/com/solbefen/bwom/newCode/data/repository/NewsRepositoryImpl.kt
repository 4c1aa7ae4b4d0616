/*
 * Serves the news endpoints by passing each Retrofit observable through executeRequest with the
 * current app language. A failed request never ends the stream with an error: the error is pushed
 * to the shared errorsStream and the fallback value is emitted instead.
 */
package com.solbefen.bwom.newCode.data.repository

import com.solbefen.bwom.newCode.data.retrofit.NetworkService
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationRequest
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationValue
import com.solbefen.bwom.newCode.domain.entities.NewsResponse
import com.solbefen.bwom.utils.LocaleHelper
import io.reactivex.Observable

/**
 * Repository implementation that manage all the server requests for the news items
 *
 * @param apiService interface with the server endpoint
 * @constructor
 */
class NewsRepositoryImpl(
    apiService: NetworkService
) : BaseRepository(apiService), NewsRepository {

    override fun getNews(): Observable<NewsResponse> {
        val language = LocaleHelper.getAppLanguage()
        // On failure subscribers receive a NewsResponse with an empty list, not an error.
        return executeRequest(
            apiService.getNews(language),
            returnOnError = NewsResponse(emptyList())
        )
    }

    override fun newsConfirmation(newsConfirmationRequest: NewsConfirmationRequest): Observable<NewsConfirmationValue> {
        val language = LocaleHelper.getAppLanguage()
        // The fallback here is a default NewsConfirmationValue.
        return executeRequest(
            apiService.newsConfirmation(language, newsConfirmationRequest),
            returnOnError = NewsConfirmationValue()
        )
    }

}
