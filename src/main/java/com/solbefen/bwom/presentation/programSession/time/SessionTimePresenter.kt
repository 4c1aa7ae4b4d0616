/*
 * Prepares the time step and builds its result. prepareView starts from the chosen date, takes its
 * hour and minute from a stored alarm if there is one, and labels the date. It then calls
 * selectTime with fromUser false, so the picker is also positioned. Later picker changes call
 * selectTime with fromUser true and only update the label. nextStep joins the date with the picked
 * hour and minute.
 */
package com.solbefen.bwom.presentation.programSession.time

import com.bzutils.BZUtils
import com.solbefen.bwom.R
import com.solbefen.bwom.domain.controllers.SessionController
import com.solbefen.bwom.domain.models.realm.SessionAlarm
import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.presentation.programSession.HelperCalendar

import java.util.Calendar
import java.util.Date

class SessionTimePresenter(
        private val activity: BaseActivity,
        private val view: SessionTimeContract.View
): SessionTimeContract.Presenter {

    override fun start() {}

    override fun prepareView(currentId: Long, currentDate: Date) {
        val existingAlarm: SessionAlarm? = SessionController.getAlarmForId(currentId)

        val selectedDate = Calendar.getInstance()
        selectedDate.time = currentDate
        // take the hour and minute of a stored alarm, if any
        existingAlarm?.let {
            val cal = Calendar.getInstance()
            cal.time = it.date
            // Only the hour and minute are copied. The day stays the chosen one, and the seconds
            // stay those of currentDate.
            selectedDate.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY))
            selectedDate.set(Calendar.MINUTE, cal.get(Calendar.MINUTE))
        }
        var initial = ""
        // This check uses selectedDate after the alarm's time has been applied, while the label
        // text is formatted from currentDate.
        if (HelperCalendar.isSelectedToday(selectedDate)) {
            initial = activity.getString(R.string.programSession_today)
        }
        view.showSelectedDate(initial + BZUtils.dateToString(currentDate, "d MMMM").uppercase())
        selectTime(selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE), false)
    }

    override fun selectTime(hour: Int, minute: Int, fromUser: Boolean) {
        // The calendar starts at the current day and only serves to format the time. For example,
        // hour 7 and minute 5 give "7:05".
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        view.showSelectedTime(BZUtils.dateToString(cal.time, "H:mm"))

        // Pushing the time back to the picker only for non-user calls stops the picker from being
        // reset while the user is changing it.
        if (!fromUser) {
            view.showCurrentTime(hour, minute)
        }
    }

    override fun nextStep(date: Date, hour: Int, minute: Int) {
        // Seconds and milliseconds are kept from the given date. For example, a date at 10:30:15
        // with hour 18 and minute 0 becomes 18:00:15 on the same day.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        view.goToNextStep(calendar.time)
    }
}
