/*
 * Contract for services that can end their running subscriptions on request.
 */
package com.solbefen.bwom.newCode.domain.services

interface BaseService {
    fun disposeObservable()
}
