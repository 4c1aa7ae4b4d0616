package com.solbefen.bwom.newCode.domain.services

import io.reactivex.subjects.PublishSubject

/**
 * Each disposeObservable call emits once on a shared subject, which ends the streams currently
 * bound to it through takeUntil.
 */
open class BaseServiceImpl: BaseService{

    override fun disposeObservable(){
        disposableObservable.onNext(Any())
    }
    /**
     * A PublishSubject does not replay, so streams subscribed after a signal do not see it.
     */
    protected val disposableObservable = PublishSubject.create<Any>()

}
