/*
 * Shows one step of a multi-step flow, chosen by the step number in the launching intent, and
 * fills the screen with the matching fragment paired with its presenter. makeIntent packs the
 * step, a date and optionally an alarm id into an intent, and configView reads them back and
 * routes to one loader. Each loader builds the fragment, gives it a presenter made from this
 * activity and that fragment, then hands it to loadFragment. The time and repeat steps also read
 * the date from the extras, and the calendar, time and repeat steps read the alarm id.
 */
package com.solbefen.bwom.presentation.programSession

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.presentation.programSession.calendar.SessionCalendarFragment
import com.solbefen.bwom.presentation.programSession.calendar.SessionCalendarPresenter
import com.solbefen.bwom.presentation.programSession.list.SessionListFragment
import com.solbefen.bwom.presentation.programSession.list.SessionListPresenter
import com.solbefen.bwom.presentation.programSession.repeat.SessionRepeatFragment
import com.solbefen.bwom.presentation.programSession.repeat.SessionRepeatPresenter
import com.solbefen.bwom.presentation.programSession.time.SessionTimeFragment
import com.solbefen.bwom.presentation.programSession.time.SessionTimePresenter

import java.util.Date

class ProgramSessionActivity : BaseActivity() {

    override fun getLayoutResource(): Int = 0

    override fun configView() {
        val extras = intent
        // A missing step extra defaults to SESSION_LIST; a value outside 0 to 3 matches no branch,
        // so no fragment is loaded.
        val currentStep = intent.getIntExtra(EXTRA_STEP, SESSION_LIST)
        when (currentStep) {
            SESSION_LIST -> loadSessionList()
            SESSION_CALENDAR -> loadCalendar(extras)
            SESSION_TIME -> loadTime(extras)
            SESSION_REPEAT -> loadRepeat(extras)
        }
    }

    private fun loadSessionList() {
        val sessionListFragment = SessionListFragment.newInstance()
        sessionListFragment.setPresenter(SessionListPresenter(this, sessionListFragment))
        loadFragment(sessionListFragment)
    }

    private fun loadCalendar(intent: Intent) {
        val calendar = SessionCalendarFragment.newInstance(getIdFrom(intent))
        calendar.setPresenter(SessionCalendarPresenter(this, calendar))
        loadFragment(calendar)
    }

    private fun loadTime(intent: Intent) {

        // The time fragment gets the alarm id, which is 0 when absent, and the date taken from the
        // intent's extras bundle.
        getDateFrom(intent.extras)?.let { date ->
            val timeFragment = SessionTimeFragment.newInstance(getIdFrom(intent), date)
            timeFragment.setPresenter(SessionTimePresenter(this, timeFragment))
            loadFragment(timeFragment)
        }
    }

    private fun loadRepeat(extras: Intent) {
        getDateFrom(extras.extras)?.let { date ->
            val repeatFragment = SessionRepeatFragment.newInstance(getIdFrom(extras), date)
            repeatFragment.setPresenter(SessionRepeatPresenter(this, repeatFragment))
            loadFragment(repeatFragment)
        }
    }

    /**
     * Returns 0 when the intent has no id, as happens with the three-argument makeIntent.
     */
    private fun getIdFrom(intent: Intent) = intent.getLongExtra(ProgramSessionActivity.EXTRA_ID, 0)

    /**
     * Reads the date that makeIntent stored as a Serializable extra and casts it back to Date.
     */
    private fun getDateFrom(intent: Bundle?) = intent?.get(EXTRA_DATE) as Date

    companion object {
        private const val EXTRA_STEP = "EXTRA_STEP"
        private const val EXTRA_DATE = "EXTRA_DATE"
        private const val EXTRA_ID = "EXTRA_ID"

        /**
         * Step codes that configView reads from EXTRA_STEP; callers pass them as sessionStep to
         * makeIntent.
         */
        const val SESSION_LIST = 0
        const val SESSION_CALENDAR = 1
        const val SESSION_TIME = 2
        const val SESSION_REPEAT = 3

        /**
         * Builds an intent without an alarm id, so the target step sees id 0.
         */
        fun makeIntent(context: Context, sessionStep: Int, date: Date): Intent {
            val intent = Intent(context, ProgramSessionActivity::class.java)
            intent.putExtra(EXTRA_STEP, sessionStep)
            intent.putExtra(EXTRA_DATE, date)
            return intent
        }

        /**
         * Same as the other makeIntent, but it also carries alarmId, which getIdFrom hands to the
         * calendar, time and repeat fragments.
         */
        fun makeIntent(context: Context, sessionStep: Int, alarmId: Long, date: Date): Intent {
            val intent = Intent(context, ProgramSessionActivity::class.java)
            intent.putExtra(EXTRA_STEP, sessionStep)
            intent.putExtra(EXTRA_DATE, date)
            intent.putExtra(EXTRA_ID, alarmId)
            return intent
        }
    }
}
