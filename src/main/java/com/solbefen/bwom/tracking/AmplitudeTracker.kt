/*
 * Logs each event to Amplitude with JSON properties built from the current user, the event's
 * device and element ids, and fixed version and platform values.
 */
package com.solbefen.bwom.tracking

import com.amplitude.api.Amplitude
import com.solbefen.bwom.domain.controllers.UserController
import org.json.JSONException
import org.json.JSONObject

class AmplitudeTracker : Tracker {
    override fun trackEvent(eventData: EventData) {
        val eventProperties = JSONObject()
        try {
            val user = UserController.getUser()
            eventProperties.put("userId", user?.id)
            eventProperties.put("deviceId", eventData.deviceId)
            eventProperties.put("version", 304)
            eventProperties.put("platform", "Android")
            eventProperties.put("elementId", eventData.elementId)
        } catch (exception: JSONException) {
            print(exception.localizedMessage)
        }
        // Still logged if building the properties failed, with whatever was added before the
        // failure; "open" is logged as "open_app".
        Amplitude.getInstance().logEvent(eventData.eventName + "_app", eventProperties)
    }
}
