/*
 * Feeds SessionListFragment with the stored alarms from SessionController and passes silence and
 * delete actions back to that controller.
 */
package com.solbefen.bwom.presentation.programSession.list

import com.solbefen.bwom.R
import com.solbefen.bwom.domain.controllers.SessionController
import com.solbefen.bwom.domain.controllers.UserController
import com.solbefen.bwom.domain.models.realm.SessionAlarm
import com.solbefen.bwom.presentation.base.BaseActivity

import io.realm.RealmResults

class SessionListPresenter(private val activity: BaseActivity, private val view: SessionListContract.View) : SessionListContract.Presenter {
    override fun start() {
        val user = UserController.getUser()
        // The header is set only when a user exists, but the sessions load either way.
        user?.run{
            view.showHeaderText(activity.getString(R.string.programSession_list_title, user.firstName))
        }
        loadSessions()
    }

    override fun loadSessions() {
        val listAlarms: RealmResults<SessionAlarm>? = SessionController.getAllAlarms()
        // A null result and an empty result both show the empty state.
        if (listAlarms == null || listAlarms.isEmpty()) {
            view.showEmptySessions()
        } else {
            view.showSessions(listAlarms)
        }
    }

    override fun silenceAlarm(alarm: SessionAlarm, silence: Boolean) {
        SessionController.silenceAlarm(alarm, silence)
    }

    override fun deleteAlarm(alarm: SessionAlarm) {
        // Reloads after deleting, so the view drops the row or switches to the empty state when
        // the last alarm is gone.
        SessionController.deleteAlarm(alarm)
        loadSessions()
    }
}
