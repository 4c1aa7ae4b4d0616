/*
 * Defines the calls between the repeat screen and its presenter. The presenter fills in the date,
 * time and repeat choice, then either confirms that the alarm was stored or reports an error.
 */
package com.solbefen.bwom.presentation.programSession.repeat

import com.solbefen.bwom.presentation.base.BasePresenter
import com.solbefen.bwom.presentation.base.BaseView

import java.util.Date

interface SessionRepeatContract {
    interface View: BaseView<Presenter> {
        fun showRepeat(repeat: Boolean)
        fun showCurrentDate(date: String)
        fun showCurrentTime(time: String)
        fun showAlarmCreated()
        fun showError(message: Int)
    }
    interface Presenter: BasePresenter {
        fun prepareView(currentId: Long, currentDate: Date)
        fun createAlarm(currentId: Long, fromDate: Date, repeat: Boolean)
    }
}
