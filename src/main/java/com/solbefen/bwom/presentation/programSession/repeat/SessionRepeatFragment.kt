/*
 * Shows a session's chosen date and time with a yes/no repeat choice, and turns the finish button
 * into an alarm request. newInstance stores the id and date, and configView finds the views and
 * asks the presenter to fill them through the show callbacks. A finish click sends the date and
 * the yes button's state to the presenter. The presenter answers either with showAlarmCreated,
 * which closes the host activity with RESULT_OK, or with showError.
 */
package com.solbefen.bwom.presentation.programSession.repeat

import android.app.Activity
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import com.solbefen.bwom.R
import com.solbefen.bwom.presentation.base.BaseFragment

import java.util.Date

class SessionRepeatFragment:
        BaseFragment<SessionRepeatContract.Presenter>(), SessionRepeatContract.View, View.OnClickListener {

    private var date: TextView ?= null
    private var time: TextView ?= null
    private var yes: RadioButton ?= null
    private var no: RadioButton ?= null

    /**
     * While this is null, configView skips prepareView and createAlarma does nothing, so the
     * screen stays unfilled and finish has no effect.
     */
    private var currentDate: Date ?= null
    private var currentId = 0L

    companion object {
        /**
         * The id and date are written straight into the new instance's fields. A fragment built
         * any other way keeps currentId at 0 and currentDate at null.
         */
        fun newInstance(currentId: Long, selectedDate: Date): SessionRepeatFragment {
            val fragment = SessionRepeatFragment().apply {
                this.currentDate = selectedDate
                this.currentId = currentId
            }
            return fragment
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_session_repeat
    }

    override fun configToolbar() {}

    /**
     * The views are looked up before prepareView because the presenter calls back into
     * showCurrentDate, showCurrentTime and showRepeat within that same call, and those write to
     * the fields set here.
     */
    override fun configView(parentView: android.view.View) {
        date = view.findViewById(R.id.session_repeat_date)
        time = view.findViewById(R.id.session_repeat_hour)
        yes = view.findViewById(R.id.session_repeat_yes)
        no = view.findViewById(R.id.session_repeat_no)
        this.currentDate?.let {
            presenter.prepareView(currentId, it)
        }
        configClickListener()
    }

    private fun configClickListener() {
        view.findViewById<Button>(R.id.session_repeat_finish)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.session_repeat_cancel)?.setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.session_repeat_back)?.setOnClickListener(this)
    }

    override fun adjustStatusToBounds(): Boolean {
        return true
    }

    override fun setPresenter(presenter: SessionRepeatContract.Presenter) {
        this.presenter = presenter
    }

    override fun showRepeat(repeat: Boolean) {
        // The two buttons are always set opposite to each other, so exactly one of them ends up
        // checked.
        this.yes?.isChecked = repeat
        this.no?.isChecked = !repeat
    }

    override fun showCurrentDate(date: String) {
        this.date?.text = date
    }

    override fun showCurrentTime(time: String) {
        this.time?.text = time
    }

    override fun showAlarmCreated() {
        // RESULT_OK is set before finish so that the launching activity receives it when this
        // screen closes.
        this.baseActivity.setResult(Activity.RESULT_OK)
        this.baseActivity.finish()
    }

    override fun showError(message: Int) {
        // The presenter only sends this when the chosen moment is not after the current time.
        this.baseActivity.showError(this.getString(R.string.error_date_before_today))
    }

    override fun onClick(v: android.view.View) {
        // Back closes without setting a result. Cancel closes with RESULT_OK, the same result as a
        // created alarm. Finish hands the work to createAlarma.
        when (v.id) {
            com.solbefen.womalaandroid.R.id.session_repeat_back -> this.baseActivity.finish()
            com.solbefen.womalaandroid.R.id.session_repeat_cancel -> {
                this.baseActivity.setResult(Activity.RESULT_OK)
                this.baseActivity.finish()
            }
            com.solbefen.womalaandroid.R.id.session_repeat_finish -> createAlarma()
        }
    }

    private fun createAlarma() {
        // Repeat is read from the yes button alone. If the date or that button is missing, no
        // request is sent.
        this.currentDate?.let { date ->
            this.yes?.let { yes ->
                presenter.createAlarm(currentId, date, yes.isChecked)
            }
        }
    }
}
