/*
 * Sends each event, in list order, to BWomTracker and then AmplitudeTracker; an exception from one
 * stops the rest.
 */
package com.solbefen.bwom.tracking

object AnalyticsTracker {
    private var trackers: List<Tracker> = listOf(
        BWomTracker(),
        AmplitudeTracker()
    )

    fun trackEvent(eventData: EventData) {
        for (tracker in trackers) {
            tracker.trackEvent(eventData)
        }
    }

}
