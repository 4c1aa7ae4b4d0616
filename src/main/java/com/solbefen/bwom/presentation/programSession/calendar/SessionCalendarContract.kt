/*
 * Defines the calendar step's view and presenter pair: the presenter turns month changes, date
 * selections and a loaded alarm into formatted labels and a calendar date, which the view then
 * displays.
 */
package com.solbefen.bwom.presentation.programSession.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.solbefen.bwom.presentation.base.BasePresenter
import com.solbefen.bwom.presentation.base.BaseView

interface SessionCalendarContract {
    interface View : BaseView<SessionCalendarContract.Presenter> {
        fun showCalendarDate(day: CalendarDay)
        fun showSelectedDate(date: String)
        fun showCurrentMonth(month: String)
    }

    interface Presenter : BasePresenter {
        fun selectMonth(date: CalendarDay)

        fun selectDate(date: CalendarDay, fromUser: Boolean)

        fun loadAlarm(alarmId: Long)
    }
}
