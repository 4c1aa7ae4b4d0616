/*
 * Declares the publisher contract and a single shared top-level LifecycleLinker instance.
 */
package com.solbefen.bwom.presentation

val lifeCycleLinker = LifecycleLinker()

interface LifecyclePublisher {
    fun register(subscriber: LifecycleSubscriber)
    fun unregister(subscriber: LifecycleSubscriber)
    fun update()
    fun initialize()
}
