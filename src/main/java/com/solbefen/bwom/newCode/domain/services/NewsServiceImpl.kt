/*
 * Loads news and sends news confirmations through NewsRepository, running each request on a new
 * thread and delivering results on the Android main thread. Results are pushed into
 * PublishSubjects, and the onXxx methods subscribe callbacks to those subjects. A PublishSubject
 * replays nothing, so a callback hears only results that arrive after it was registered. Every
 * subscription stops once disposableObservable from BaseServiceImpl emits. Repository failures go
 * to errorSubject, while onGetNewsError listens to the shared INetworkBaseRepository.errorsStream.
 */
package com.solbefen.bwom.newCode.domain.services

import com.solbefen.bwom.data.api.responses.ErrorResponse
import com.solbefen.bwom.newCode.data.repository.INetworkBaseRepository
import com.solbefen.bwom.newCode.data.repository.NewsRepository
import com.solbefen.bwom.newCode.domain.entities.New
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationRequest
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationValue

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class NewsServiceImpl(private val repository: NewsRepository) : BaseServiceImpl(), NewsService {
    /**
     * Carries each fetched news list, and the success and empty callbacks split it. A list of
     * three items reaches onGetNewsSuccess as its first item only, and an empty list reaches only
     * onGetNewsEmpty.
     */
    private val newsServiceSubject: PublishSubject<List<New>> = PublishSubject.create()
    private val newsConfirmationSubject: PublishSubject<NewsConfirmationValue> = PublishSubject.create()
    private val errorSubject: PublishSubject<ErrorResponse> = PublishSubject.create()

    override fun getNews() {
        repository.getNews()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(disposableObservable)
            .subscribe(
                {
                    newsServiceSubject.onNext(it.news)
                },
                {
                    // A subject that has errored is terminal and cannot take a second error, so
                    // only the first failure is forwarded.
                    if (!errorSubject.hasThrowable())
                        errorSubject.onError(it)
                }
            )
    }

    override fun onGetNewsSuccess(onSuccess: (New) -> Unit) {
        newsServiceSubject
            .filter { it.isNotEmpty() }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(disposableObservable)
            .subscribe { onSuccess(it.first()) }
    }

    override fun onGetNewsEmpty(onSuccess: () -> Unit) {
        newsServiceSubject
            .filter { it.isEmpty() }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(disposableObservable)
            .subscribe { onSuccess.invoke() }
    }

    override fun onGetNewsError(onError: (Throwable) -> Unit) {
        INetworkBaseRepository
            .errorsStream
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(disposableObservable)
            .subscribe { onError(it) }
    }

    override fun newsConfirmation(newsConfirmationRequest: NewsConfirmationRequest) {
        repository.newsConfirmation(newsConfirmationRequest)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(disposableObservable)
            .subscribe(
                {
                    // The confirmation value is passed on, but onNewsConfirmationSuccess ignores
                    // it and calls its callback without arguments.
                    newsConfirmationSubject.onNext(it)
                },
                {
                    if (!errorSubject.hasThrowable())
                        errorSubject.onError(it)
                }
            )
    }

    override fun onNewsConfirmationSuccess(onSuccess: () -> Unit) {
        newsConfirmationSubject
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(disposableObservable)
            .subscribe { onSuccess.invoke() }
    }


}
