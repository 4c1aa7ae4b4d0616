/*
 * Implemented by each analytics destination; AnalyticsTracker calls it once per tracker for each
 * event.
 */
package com.solbefen.bwom.tracking

interface Tracker {
    fun trackEvent(eventData: EventData)
}
