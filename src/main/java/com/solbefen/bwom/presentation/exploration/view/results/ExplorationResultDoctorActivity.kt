/*
 * Shows the result screen for the doctor outcome, using no Kodein module and no presenter. open
 * starts it from any activity. The finish button starts MainActivity's intent and closes this
 * screen, while Back only sets RESULT_OK and closes it.
 */
package com.solbefen.bwom.presentation.exploration.view.results

import android.app.Activity
import android.content.Intent
import android.widget.Button

import com.github.salomonbrys.kodein.Kodein
import com.solbefen.bwom.R
import com.solbefen.bwom.presentation.LifecycleSubscriber
import com.solbefen.bwom.presentation.base.NewBaseActivity
import com.solbefen.bwom.presentation.main.MainActivity

class ExplorationResultDoctorActivity : NewBaseActivity() {

    companion object {
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, ExplorationResultDoctorActivity::class.java))
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_exploration_result_doctor
    override val activityModules: Kodein.Module?
        get() = null
    override val presenter: LifecycleSubscriber?
        get() = null

    override fun configView() {
        configureFinishButton()
    }

    private fun configureFinishButton() {
        findViewById<Button>(R.id.finish_exploration_button).setOnClickListener {
            goToTimeline()
        }
    }

    /**
     * finish removes this screen from the back stack once the main screen is started.
     */
    private fun goToTimeline() {
        startActivity(MainActivity.makeIntent(this))
        finish()
    }

    /**
     * Back does not start MainActivity; it only closes this screen.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }


}
