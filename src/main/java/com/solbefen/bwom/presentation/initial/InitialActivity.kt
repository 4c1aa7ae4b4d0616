package com.solbefen.bwom.presentation.initial

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.solbefen.bwom.R
import com.solbefen.bwom.notification.PushNotification
import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.presentation.main.router.Router
import com.solbefen.bwom.tracking.AnalyticsTracker
import com.solbefen.bwom.utils.LocaleHelper
import com.solbefen.bwom.utils.Utils
import io.branch.referral.Branch
import io.branch.referral.BranchError
import java.util.Locale
import org.json.JSONObject

class InitialActivity : BaseActivity() {

    companion object {

        const val BRANCH_SDK = "BRANCH SDK"

        fun makeIntent(context: Context): Intent {
            return Intent(context, InitialActivity::class.java)
        }
    }

    override fun getLayoutResource(): Int {
        return 0
    }

    override fun onStart() {
        super.onStart()
        configureBranch()
    }

    private fun configureBranch() {
        val branch = Branch.getInstance(applicationContext)
        branch.initSession(object : Branch.BranchReferralInitListener {
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                if(error == null)
                    Log.i(BRANCH_SDK, referringParams.toString())
                else
                    Log.i(BRANCH_SDK, error.message)
            }
        }, this.intent.data, this)
    }

    public override fun onNewIntent(intent: Intent) {
        this.intent = intent
    }

    override fun configView() {
        LocaleHelper.changeLanguage(this, Locale(LocaleHelper.getAppLanguage()))
        val fragment = InitialFragment.newInstance()
        val presenter = InitialPresenter(this, fragment)
        fragment.setPresenter(presenter)
        loadFragment(fragment)
        if (isReceivedFromPushNotification()){
            val eventName = intent.extras!!.getString("category")!!
            sendEventToAnalytics(eventName)
        }
    }

    private fun isReceivedFromPushNotification(): Boolean {
        return intent != null && intent.extras != null && intent.extras!!.containsKey("category")
    }

    private fun sendEventToAnalytics(eventName: String){
        val deviceId = Utils.getDeviceId(this)
        val pushNotification = PushNotification(eventName, deviceId)
        AnalyticsTracker.trackEvent(pushNotification.event)
    }

    fun routeActivities() {
        if (intent != null) {
            if (Intent.ACTION_VIEW == intent.action) {
                if (intent.data != null) {
                    try {
                        val router = Router(this, navigation)
                        router.dispatchIntent(intent)
                        finish()
                    } catch (argumentException: IllegalArgumentException) {
                        Log.e("DEEPLINK", "Invalid URI", argumentException)
                        routeDefaultNavigation()
                    }
                } else {
                    routeDefaultNavigation()
                    finish()
                }
            } else {
                routeDefaultNavigation()
                finish()
            }
        } else {
            routeDefaultNavigation()
            finish()
        }
    }

    fun routeMainActivity() {
        navigation.navigationToMainActivity(this)
    }

    fun routeDefaultNavigation() {
        `$`<View>(R.id.tutorialButtonsContainer).visibility = View.VISIBLE
        `$`<View>(R.id.tabDots).visibility = View.VISIBLE
    }

    fun routeToQuestionnaire() {
        navigation.navigateToQuestionnaire(this)
    }

    fun routeToLogin() {
        navigation.navigateToLogin(this)
    }
}
