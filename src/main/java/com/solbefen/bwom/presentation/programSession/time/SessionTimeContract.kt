/*
 * Defines the calls between the time step and its presenter. The presenter formats the date and
 * time for display, pushes the starting hour and minute to the picker, and hands back the combined
 * date for the next step.
 */
package com.solbefen.bwom.presentation.programSession.time

import com.solbefen.bwom.presentation.base.BasePresenter
import com.solbefen.bwom.presentation.base.BaseView

import java.util.Date

interface SessionTimeContract {
    interface View: BaseView<Presenter> {
        fun showSelectedDate(date: String)
        fun showSelectedTime(time: String)
        fun showCurrentTime(hour: Int, minute: Int)
        fun goToNextStep(finalDate: Date)
    }
    interface Presenter: BasePresenter {
        fun prepareView(currentId: Long, currentDate: Date)
        fun selectTime(hour: Int, minute: Int, fromUser: Boolean)
        fun nextStep(date: Date, hour: Int, minute: Int)
    }
}
