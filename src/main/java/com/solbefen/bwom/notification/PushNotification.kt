/*
 * Turns a received push into a tracking event, rebuilt on every access.
 */
package com.solbefen.bwom.notification

import com.solbefen.bwom.tracking.EventData

data class PushNotification(val category: String, val deviceId: String) {

    val event: EventData
        get() = EventData("push_notification_received", category, deviceId)
}
