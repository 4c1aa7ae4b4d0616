/*
 * Formats calendar selections into upper-cased labels for the view and, on load, selects either a
 * stored alarm's date or today.
 */
package com.solbefen.bwom.presentation.programSession.calendar

import com.bzutils.BZUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.solbefen.bwom.R
import com.solbefen.bwom.domain.controllers.SessionController
import com.solbefen.bwom.presentation.base.BaseActivity

class SessionCalendarPresenter(private val activity: BaseActivity, private val view: SessionCalendarContract.View) : SessionCalendarContract.Presenter {

    override fun selectMonth(date: CalendarDay) {
        view.showCurrentMonth(BZUtils.dateToString(date.date, "MMMM yyyy").uppercase())
    }

    override fun selectDate(date: CalendarDay, fromUser: Boolean) {
        val today = CalendarDay.today()
        // A date that matches today on day, month and year gets the today string as a prefix; any
        // other date gets an empty prefix.
        val prefix = if (date.day == today.day && date.month == today.month && date.year == today.year) activity.getString(R.string.programSession_today) else ""
        view.showSelectedDate("${prefix}${BZUtils.dateToString(date.date, "d MMMM").uppercase()}")
        selectMonth(date)
        // Only programmatic selections move the calendar, because a user tap has already selected
        // the date there.
        if (!fromUser) view.showCalendarDate(date)
    }

    override fun loadAlarm(alarmId: Long) {
        // When getAlarmForId yields null, today is selected instead.
        SessionController.getAlarmForId(alarmId)?.let {
            selectDate(CalendarDay.from(it.date), false)
        } ?: selectDate(CalendarDay.today(), false)
    }

    override fun start() {}
}
