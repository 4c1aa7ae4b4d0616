package com.solbefen.bwom.newCode.domain.services

import com.solbefen.bwom.newCode.data.repository.NewsRepository
import com.solbefen.bwom.newCode.domain.entities.New
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationRequest

/**
 * News service whose results arrive through handlers registered with the on-prefixed methods
 * instead of as return values. getNews and newsConfirmation return Unit and only start the work.
 * create builds the implementation on the repository from NewsRepository.create, and
 * disposeObservable is inherited to stop pending streams.
 */
interface NewsService: BaseService {

    companion object {
        /** Factory method */
        fun create(): NewsService = NewsServiceImpl(
            NewsRepository.create()
        )
    }

    fun onGetNewsSuccess(onSuccess: (New) -> Unit): Unit
    fun onGetNewsEmpty(onSuccess: () -> Unit): Unit
    fun onGetNewsError(onError: (Throwable) -> Unit): Unit
    fun getNews():Unit
    fun onNewsConfirmationSuccess(onSuccess: () -> Unit): Unit
    fun newsConfirmation(newsConfirmationRequest: NewsConfirmationRequest):Unit
}
