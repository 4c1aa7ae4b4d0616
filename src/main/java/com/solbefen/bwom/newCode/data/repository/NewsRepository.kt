package com.solbefen.bwom.newCode.data.repository

import com.solbefen.bwom.newCode.data.retrofit.NetworkService
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationRequest
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationValue
import com.solbefen.bwom.newCode.domain.entities.NewsResponse
import io.reactivex.Observable

/**
 * Interface of the repository that manage all the server requests for the news items
 */
interface NewsRepository : INetworkBaseRepository {

    /**
     * Get the news data
     *
     * @return Observable with the news data
     */
    fun getNews() : Observable<NewsResponse>

    /**
     * Send the news confirmation
     *
     * @param newsConfirmationRequest news confirmation object to send
     * @return Observable with the response from the endpoint
     */
    fun newsConfirmation(newsConfirmationRequest: NewsConfirmationRequest) : Observable<NewsConfirmationValue>


    /**
     * Request errors from this repository go to errorsStream. The returned Observables emit
     * fallback values instead of errors.
     */
    companion object {
        /**
         * Create a Repository implementation
         *
         * @return Repository implementation
         */
        fun create() : NewsRepository {
            // The repository is built on NetworkService.create().
            return NewsRepositoryImpl(NetworkService.create())
        }
    }

}
