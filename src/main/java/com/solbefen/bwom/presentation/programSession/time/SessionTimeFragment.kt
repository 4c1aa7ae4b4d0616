/*
 * Lets the user pick an hour and minute, on a 24-hour picker, for a date given at creation. Once
 * the views exist, the presenter receives the id and date. It is told of each picker change, and
 * on "next" it gets the date with the chosen hour and minute. It answers through the show methods
 * and through goToNextStep, which opens the repeat step. An OK result from that step is passed to
 * the host activity, which then finishes.
 */
package com.solbefen.bwom.presentation.programSession.time

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker

import com.solbefen.bwom.R
import com.solbefen.bwom.presentation.base.BaseFragment
import com.solbefen.bwom.presentation.programSession.ProgramSessionActivity

import java.util.Date

class SessionTimeFragment : BaseFragment<SessionTimeContract.Presenter>(), SessionTimeContract.View, View.OnClickListener {

    private var date: TextView? = null
    private var time: TextView? = null
    private var picker: TimePicker? = null

    /**
     * These are set only through newInstance. A fragment made any other way has no date, so
     * prepareView is never called and the next button does nothing.
     */
    private var currentDate: Date? = null
    private var currentId = 0L

    override fun getLayoutResource() = R.layout.fragment_session_time

    override fun configToolbar() {}

    override fun adjustStatusToBounds() = true

    override fun configView(parentView: View) {
        date = view.findViewById(R.id.session_time_date)
        time = view.findViewById(R.id.session_time_hour)
        picker = view.findViewById(R.id.session_time_picker)
        picker?.setIs24HourView(true)
        currentDate?.let {
            presenter.prepareView(currentId, it)
        }
        // The listener is attached after prepareView. If showCurrentTime sets the starting time
        // synchronously, that time is therefore not reported back as a selection.
        picker?.setOnTimeChangedListener { _, hour, minute -> presenter.selectTime(hour, minute, true) }
        view.findViewById<Button>(R.id.session_time_next)?.setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.session_time_back)?.setOnClickListener(this)
    }

    override fun setPresenter(presenter: SessionTimeContract.Presenter) {
        this.presenter = presenter
    }

    override fun showSelectedDate(date: String) {
        this.date?.text = date
    }

    override fun showSelectedTime(time: String) {
        this.time?.text = time
    }

    override fun showCurrentTime(hour: Int, minute: Int) {
        picker?.currentHour = hour
        picker?.currentMinute = minute
    }

    override fun goToNextStep(finalDate: Date) {
        // The repeat step receives the same id and the date with the chosen time. Its answer
        // returns in onActivityResult under REQUEST_REPEAT.
        startActivityForResult(ProgramSessionActivity.makeIntent(baseActivity, ProgramSessionActivity.SESSION_REPEAT,
            currentId, finalDate), REQUEST_REPEAT)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.session_time_back -> baseActivity.finish()
            R.id.session_time_next -> nextStep()
        }
    }

    private fun nextStep() {
        // Both the date and the picker must exist; otherwise the tap is ignored.
        currentDate?.let { date ->
            picker?.let {
                presenter.nextStep(date, it.currentHour, it.currentMinute)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as RESULT_CANCELED after a back press in the repeat step, leaves
        // this step open so the user can choose again.
        if (requestCode == REQUEST_REPEAT && resultCode == Activity.RESULT_OK) {
            baseActivity.setResult(resultCode)
            baseActivity.finish()
        }
    }

    companion object {
        /**
         * Fragment request codes must fit in 16 bits, and 3333 does.
         */
        private const val REQUEST_REPEAT = 3333

        fun newInstance(currentId: Long, selectedDate: Date): SessionTimeFragment {
            val fragment = SessionTimeFragment()
            fragment.currentDate = selectedDate
            fragment.currentId = currentId
            return fragment
        }
    }
}
