/*
 * Reads the category from each incoming push message's data payload and wraps it with the device
 * id in a PushNotification. It then sends that notification's event to every analytics tracker.
 */
package com.solbefen.bwom.receivers

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solbefen.bwom.notification.PushNotification
import com.solbefen.bwom.tracking.AnalyticsTracker
import com.solbefen.bwom.utils.Utils

class BwomFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        // A null message, or a payload without a category key, throws here, so the push is not
        // tracked.
        val category = remoteMessage!!.data["category"]!!
        val pushNotification = PushNotification(category, Utils.getDeviceId(this))
        AnalyticsTracker.trackEvent(pushNotification.event)
    }
}
