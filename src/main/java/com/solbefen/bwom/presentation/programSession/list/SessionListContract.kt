/*
 * Defines the view and presenter contract for the session alarm list: the presenter loads,
 * silences and deletes alarms, and the view renders the header, the list, the empty state or a
 * delete confirmation.
 */
package com.solbefen.bwom.presentation.programSession.list

import com.solbefen.bwom.domain.models.realm.SessionAlarm
import com.solbefen.bwom.presentation.base.BasePresenter
import com.solbefen.bwom.presentation.base.BaseView

interface SessionListContract {
    interface View : BaseView<Presenter> {
        fun showHeaderText(header: String)
        fun showSessions(sessions: List<SessionAlarm>)
        fun showEmptySessions()
        fun showDeleteConfirmAlert(alarm: SessionAlarm)
    }

    interface Presenter : BasePresenter {
        fun loadSessions()
        fun silenceAlarm(alarm : SessionAlarm, silence: Boolean)
        fun deleteAlarm(alarm: SessionAlarm)
    }
}
