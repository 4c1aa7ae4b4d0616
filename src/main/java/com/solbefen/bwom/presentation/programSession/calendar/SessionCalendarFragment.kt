/*
 * Shows a month calendar from which the user picks a date, then sends that date with the alarm id
 * on to the time step. configView finds the views, wires the two buttons, configures the calendar
 * and asks the presenter to load the alarm for currentId. The presenter answers through
 * showCalendarDate, showSelectedDate and showCurrentMonth, and the calendar's listeners send month
 * and date changes back to it. currentId is set by newInstance, and loadAlarm reads it during
 * configView. When the time step returns RESULT_OK, this screen passes that result to its own
 * caller and finishes.
 */
package com.solbefen.bwom.presentation.programSession.calendar

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.solbefen.bwom.R
import com.solbefen.bwom.presentation.base.BaseFragment
import com.solbefen.bwom.presentation.programSession.ProgramSessionActivity

import java.util.Calendar
import java.util.Date
import java.util.Locale

class SessionCalendarFragment : BaseFragment<SessionCalendarContract.Presenter>(), SessionCalendarContract.View, View.OnClickListener {

    private var calendarView: MaterialCalendarView? = null
    private var currentDate: TextView? = null
    private var currentMonth: TextView? = null
    /**
     * Alarm id given by newInstance; it is used by loadAlarm and forwarded to the time step.
     */
    private var currentId = 0L

    override fun getLayoutResource() = R.layout.fragment_session_calendar

    override fun configToolbar() {}

    override fun adjustStatusToBounds() = true

    override fun configView(parentView: View) {
        calendarView = view.findViewById(R.id.session_calendar)
        currentDate = view.findViewById(R.id.session_calendar_date)
        currentMonth = view.findViewById(R.id.session_calendar_month)
        configClickListener()
        setUpCalendar()
        // This runs after setUpCalendar, so the calendar is already configured when the presenter
        // pushes the alarm's date or today into it.
        presenter.loadAlarm(currentId)
    }

    private fun configClickListener() {
        view.findViewById<Button>(R.id.session_calendar_next)?.setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.session_calendar_back)?.setOnClickListener(this)
    }

    private fun setUpCalendar() {
        calendarView?.let {
            // Weeks start on Monday, and the minimum date is the moment of setup; the decorator
            // below greys days earlier than it.
            it.state().edit().setFirstDayOfWeek(Calendar.MONDAY).setMinimumDate(Calendar.getInstance()).commit()
            it.tileSize = resources.getDimension(R.dimen.calendar_tile_size).toInt()
            it.setTopbarVisible(false)
            val formatter = configureWeekDayFormatter()
            // For day 2 (Calendar.MONDAY), the formatter starts from Saturday and moves forward
            // two days to Monday, then shows that name's first letter.
            it.setWeekDayFormatter { day: Int -> formatter(day) }
            it.setAllowClickDaysOutsideCurrentMonth(true)
            it.setSelectionColor(ContextCompat.getColor(baseActivity, R.color.bw_medium_green))
            it.showOtherDates = MaterialCalendarView.SHOW_OTHER_MONTHS
            // A month swipe updates the month label through the presenter and re-runs the
            // decorators, because shouldDecorate compares each day against the month now shown.
            it.setOnMonthChangedListener { _, date ->
                presenter.selectMonth(date)
                it.invalidateDecorators()
            }
            // fromUser is true here, so the presenter updates the labels but does not push the
            // date back into the calendar.
            it.setOnDateChangedListener { _, date, _ ->
                presenter.selectDate(date, true)
            }
            // Selects and shows today first; loadAlarm then replaces both with the alarm's date
            // when an alarm exists.
            it.setSelectedDate(Date())
            it.setCurrentDate(Date())
            it.setWeekDayTextAppearance(R.style.session_day_week_appearance)
            it.addDecorator(dayViewDecorator(it))
        }
    }

    // Greys out days outside the shown month and days before the minimum date
    private fun dayViewDecorator(calendar: MaterialCalendarView) = object : DayViewDecorator {
        // Example: with March shown, an April 2 tile in the trailing row matches the first test
        // and is greyed.
        override fun shouldDecorate(day: CalendarDay) = day.month != calendar.currentDate.month || day.isBefore(calendar.minimumDate)
        override fun decorate(view: DayViewFacade) {
            view.addSpan(ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.bw_medium_gray)))
        }
    }

    // Labels each weekday column with the first letter of its short day name
    private fun configureWeekDayFormatter(): (day: Int) -> String = {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        calendar.add(Calendar.DAY_OF_WEEK, it)
        "${calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())[0]}"
    }

    override fun setPresenter(presenter: SessionCalendarContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Sets both the selection and the visible page, so the chosen day is on screen even when it
     * lies in another month.
     */
    override fun showCalendarDate(day: CalendarDay) {
        calendarView?.setSelectedDate(day)
        calendarView?.setCurrentDate(day)
    }

    override fun showSelectedDate(date: String) {
        currentDate?.text = date
    }

    override fun showCurrentMonth(month: String) {
        currentMonth?.text = month
    }

    /**
     * Back closes the hosting activity without setting a result.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.session_calendar_back -> baseActivity.finish()
            R.id.session_calendar_next -> nextStep()
        }
    }

    /**
     * Opens a new ProgramSessionActivity at the time step with currentId and the selected day's
     * Date, and waits for its result under REQUEST_TIME.
     */
    private fun nextStep() {
        calendarView?.let {
            startActivityForResult(ProgramSessionActivity.makeIntent(baseActivity, ProgramSessionActivity.SESSION_TIME,
                currentId, it.selectedDate.date), REQUEST_TIME)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from the time step is passed to this activity's caller and the calendar
        // screen closes; any other result leaves it open.
        if (requestCode == REQUEST_TIME && resultCode == Activity.RESULT_OK) {
            baseActivity.setResult(resultCode)
            baseActivity.finish()
        }
    }

    companion object {
        private var REQUEST_TIME = 2222

        /**
         * Stores sessionId on the new instance as currentId before the fragment is attached.
         */
        fun newInstance(sessionId: Long): SessionCalendarFragment {
            val calendar = SessionCalendarFragment()
            calendar.currentId = sessionId
            return calendar
        }
    }
}
