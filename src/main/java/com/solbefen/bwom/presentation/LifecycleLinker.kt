/*
 * Passes update and initialize calls to every registered subscriber, in registration order.
 */
package com.solbefen.bwom.presentation

class LifecycleLinker: LifecyclePublisher {

    private val receivers: MutableList<LifecycleSubscriber> = mutableListOf()

    override fun register(subscriber: LifecycleSubscriber) {
        // A subscriber registered twice is notified twice, and each unregister call removes only
        // one entry.
        receivers.add(subscriber)
    }

    override fun unregister(subscriber: LifecycleSubscriber) {
        receivers.remove(subscriber)
    }

    override fun update() {
        receivers.forEach {
            it.update()
        }
    }

    override fun initialize() {
        receivers.forEach {
            it.initialize()
        }
    }

}
