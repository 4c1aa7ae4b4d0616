/*
 * Decides at startup whether a user is already stored: if so, it refreshes that user, applies the
 * app language, logs a "resumed_app" event and routes onward; if not, it applies the language and
 * shows the buttons. A launch with a data URI runs the check at once, and any other launch runs it
 * after a 1500 ms delay. isDeeplink is the only state shared between start and routeFlow, so start
 * has to run before the fetch callback routes.
 */
package com.solbefen.bwom.presentation.initial

import android.os.Handler
import com.solbefen.bwom.domain.controllers.UserController
import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.tracking.BWomTracker
import com.solbefen.bwom.tracking.EventData
import com.solbefen.bwom.utils.LocaleHelper
import com.solbefen.bwom.utils.Utils
import java.util.Locale

class InitialPresenter(private val activity: BaseActivity, private val view: InitialContract.View): InitialContract.Presenter{

    /**
     * Set only in start, and read by routeFlow once the fetch completes; while false, routing goes
     * to openApp.
     */
    private var isDeeplink: Boolean = false

    override fun start() {
        if(activity.intent != null && activity.intent.data != null) {
            isDeeplink = true
            when {
                checkUser() -> fetchUser()
                else -> {
                    setDefaultLanguage()
                    view.showButtons()
                }
            }
        } else {
            val handler = Handler()
            // The non-deeplink path waits 1500 ms on the thread that created the Handler before it
            // checks the user.
            handler.postDelayed({
                when {
                    checkUser() -> fetchUser()
                    else -> {
                        setDefaultLanguage()
                        view.showButtons()
                    }
                }
            }, 1500)
        }
    }

    override fun checkUser(): Boolean = UserController.getUser() != null

    override fun fetchUser() {
        UserController.fetchAndSaveUser(activity).continueWith { task ->
            setDefaultLanguage()
            // The route is taken only when the fetch completed without error, and a failed refresh
            // falls back to the buttons; the language is applied in both cases.
            if (task.error == null && task.isCompleted) {
                sendEvent(
                    "resumed_app",
                    task.result.email,
                    Utils.getDeviceId(activity)
                )
                routeFlow()
            } else {
                view.showButtons()
            }
            return@continueWith null
        }
    }

    private fun routeFlow() {
        // A deeplink launch hands off to the activity's intent routing instead of opening the main
        // screen directly.
        if (isDeeplink) {
            view.routeApp()
        } else {
            view.openApp()
        }
    }

    private fun sendEvent(eventName: String, elementId: String, deviceId: String){
        val data = EventData(
            eventName = eventName,
            elementId = elementId,
            deviceId = deviceId,
            errorMessage = "")
        BWomTracker().trackEvent(data)
    }

    private fun setDefaultLanguage() {
        LocaleHelper.changeLanguage(activity, Locale(LocaleHelper.getAppLanguage()))
    }
}
