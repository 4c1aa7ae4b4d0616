package com.solbefen.bwom.newCode.data.repository

import io.reactivex.subjects.PublishSubject

interface INetworkBaseRepository {

    /**
     * All repositories share this one subject. A PublishSubject only delivers errors to observers
     * that subscribed before the errors were emitted.
     */
    companion object {
        //Used to send back update and messages to all user of this repository
        val errorsStream: PublishSubject<Throwable> = PublishSubject.create()
    }
}
