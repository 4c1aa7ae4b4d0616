/*
 * Passes an event's name, element id, device id and error message unchanged to EventController's
 * analytic-event call.
 */
package com.solbefen.bwom.tracking

import com.solbefen.bwom.domain.controllers.EventController

class BWomTracker : Tracker {
    override fun trackEvent(eventData: EventData) {
        EventController.sendAnalyticEvent(
            eventData.eventName,
            eventData.elementId,
            eventData.deviceId,
            eventData.errorMessage
        )
    }
}
