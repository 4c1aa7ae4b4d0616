/*
 * Fills the repeat screen from a chosen date and any stored alarm, then saves a new alarm when the
 * user confirms. prepareView formats the date and time and restores the stored repeat flag.
 * createAlarm checks that the date is still in the future, removes the stored alarm for the id and
 * asks SessionController to create one, then tells the view.
 */
package com.solbefen.bwom.presentation.programSession.repeat

import com.bzutils.BZUtils
import com.solbefen.bwom.R
import com.solbefen.bwom.domain.controllers.SessionController
import com.solbefen.bwom.domain.models.realm.SessionAlarm
import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.presentation.programSession.HelperCalendar

import java.util.Calendar
import java.util.Date

class SessionRepeatPresenter(
        private val activity: BaseActivity,
        private val view: SessionRepeatContract.View
): SessionRepeatContract.Presenter {

    override fun start() {  }

    override fun prepareView(currentId: Long, currentDate: Date) {

        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        var initial = ""
        if (HelperCalendar.isSelectedToday(calendar)) {
            initial = activity.getString(R.string.programSession_today)
        }
        // The today label is added in front only when HelperCalendar says the date is today. The
        // day is formatted as "d MMMM" and uppercased, and the time uses "H:mm", so 7:05 shows as
        // "7:05".
        view.showCurrentDate(initial + BZUtils.dateToString(currentDate, "d MMMM").uppercase())
        view.showCurrentTime(BZUtils.dateToString(currentDate, "H:mm"))

        // Without a stored alarm, showRepeat is not called and the radio buttons keep whatever
        // state the layout gives them.
        val existingAlarm: SessionAlarm? = SessionController.getAlarmForId(currentId)
        existingAlarm?.let {
            this.view.showRepeat(it.isRepeat)
        }
    }

    override fun createAlarm(currentId: Long, fromDate: Date, repeat: Boolean) {
        // The check is strict. A date equal to or before the current instant goes to showError,
        // and nothing is deleted or created.
        if (fromDate.after(Date())) {
            // replace any alarm already stored for this id
            val existingAlarm: SessionAlarm? = SessionController.getAlarmForId(currentId)
            existingAlarm?.let {
                SessionController.deleteAlarm(it)
            }
            SessionController.createAlarm(this.activity, fromDate, repeat)
            this.view.showAlarmCreated()
        } else {
            view.showError(R.string.error_date_before_today)
        }
    }

}
