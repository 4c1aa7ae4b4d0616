/*
 * Shows the saved session alarms in a vertical RecyclerView and switches between the list with its
 * header and an empty-state panel, as the presenter decides. configView looks up the views and
 * wires the adapter, so the show methods expect it to have run first. The fragment listens for
 * clicks on its back and new buttons. Through the adapter it also hears each row's edit, delete
 * and silence controls, whose views carry their SessionAlarm in the tag. Edit and new open
 * ProgramSessionActivity for a result, and any return with that request code makes the presenter
 * load the list again.
 */
package com.solbefen.bwom.presentation.programSession.list

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import com.bzutils.BZUtils
import com.solbefen.bwom.R
import com.solbefen.bwom.domain.models.realm.SessionAlarm
import com.solbefen.bwom.presentation.adapters.SessionAlarmAdapter
import com.solbefen.bwom.presentation.base.BaseFragment
import com.solbefen.bwom.presentation.programSession.ProgramSessionActivity

import java.util.Date

class SessionListFragment : BaseFragment<SessionListContract.Presenter>(), SessionListContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    override fun adjustStatusToBounds(): Boolean {
        return true
    }

    private var empty: LinearLayout? = null
    private var list: RecyclerView? = null
    private var listHeader: TextView? = null
    private var adapter : SessionAlarmAdapter? = null

    override fun configView(parentView: android.view.View) {
        empty = view.findViewById(R.id.session_list_empty)
        list = view.findViewById(R.id.session_list)
        listHeader = view.findViewById(R.id.session_list_header_text)
        val manager = LinearLayoutManager(baseActivity)
        manager.orientation = RecyclerView.VERTICAL
        list?.layoutManager = manager
        configClickListener()
        configAdapter()
    }

    private fun configClickListener(){
        view.findViewById<Button>(R.id.session_list_new)?.setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.session_list_back)?.setOnClickListener(this)
    }

    private fun configAdapter(){
        adapter = SessionAlarmAdapter(baseActivity)
        // The adapter gets this fragment as both its click listener and its silence listener, so
        // row button clicks arrive in onClick and switch toggles arrive in onCheckedChanged.
        adapter?.apply {
            setOnItemClickListener(this@SessionListFragment)
            setOnSilenceCheckedListener(this@SessionListFragment)
            list?.setAdapter(adapter)
        }
    }

    override fun configToolbar() {
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_session_list
    }

    override fun setPresenter(presenter: SessionListContract.Presenter) {
        this.presenter = presenter
    }

    override fun showHeaderText(header: String) {
        listHeader?.text = header
    }

    /**
     * Passes the new results to the adapter and redraws every row with a full
     * notifyDataSetChanged, then hides the empty panel.
     */
    override fun showSessions(sessions: List<SessionAlarm>) {
        list?.visibility = android.view.View.VISIBLE
        listHeader?.visibility = android.view.View.VISIBLE
        adapter?.setAlarms(sessions)
        adapter?.notifyDataSetChanged()
        empty?.visibility = android.view.View.GONE
    }

    /**
     * Uses a non-null assertion on empty, so it must only be called after configView has bound the
     * views.
     */
    override fun showEmptySessions() {
        list?.visibility = android.view.View.GONE
        listHeader?.visibility = android.view.View.GONE
        empty!!.visibility = android.view.View.VISIBLE
    }

    override fun showDeleteConfirmAlert(alarm: SessionAlarm) {
        // Uses BZUtils.showRetryError as a confirm dialog. The listener deletes through the
        // presenter, which then reloads the list, and the last two strings are the cancel and ok
        // labels.
        BZUtils.showRetryError(baseActivity, getString(R.string.programSession_delete_alert_title),  DialogInterface.OnClickListener { _, _ ->
                presenter.deleteAlarm(alarm)
        }, getString(R.string.programSession_delete_alert_cancel), getString(R.string.programSession_delete_alert_ok))
    }

    override fun onClick(v: android.view.View) {
        when(v.id){
            // Row buttons carry their SessionAlarm in the view tag, so this cast relies on the
            // adapter having set it.
            R.id.session_alarm_delete -> showDeleteConfirmAlert(v.tag as SessionAlarm)
            R.id.session_alarm_edit -> {
                val alarm = v.tag as SessionAlarm
                // Unlike the new-session branch below, this passes the alarm's id along with its
                // stored date.
                startActivityForResult(ProgramSessionActivity.makeIntent(baseActivity, 1, alarm.id, alarm.date), REQUEST_CALENDAR)
            }
            R.id.session_list_back -> baseActivity.finish()
            R.id.session_list_new -> startActivityForResult(ProgramSessionActivity.makeIntent(baseActivity, 1, Date()), REQUEST_CALENDAR)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code and data are not checked, so any return from this request reloads the
        // list, including a cancelled edit.
        if(requestCode == REQUEST_CALENDAR){
            presenter.loadSessions()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.run{
            val alarm = tag as SessionAlarm
            // The switch's tag holds its alarm, and the new state is saved through the presenter,
            // which does not reload the list.
            presenter.silenceAlarm(alarm, isChecked)
            // Posts the full list refresh 300 ms later instead of running it inside this
            // checked-change callback, so the toggle finishes before the rows are bound again.
            buttonView.postDelayed({adapter!!.notifyDataSetChanged()}, 300)
        }
    }

    companion object {
        /**
         * Request code shared by the edit and new flows and checked in onActivityResult.
         */
        private var REQUEST_CALENDAR = 1111

        fun newInstance(): SessionListFragment {
            return SessionListFragment()
        }
    }
}
