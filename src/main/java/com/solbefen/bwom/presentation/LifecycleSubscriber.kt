/*
 * Subscribers may override either hook; both default to doing nothing.
 */
package com.solbefen.bwom.presentation

interface LifecycleSubscriber {
    fun update() {}
    fun initialize() {}
}
