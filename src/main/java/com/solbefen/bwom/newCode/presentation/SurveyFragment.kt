package com.solbefen.bwom.newCode.presentation

import android.app.DatePickerDialog
import android.support.v7.widget.AppCompatImageButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.bzutils.BZUtils
import com.solbefen.bwom.R
import com.solbefen.bwom.domain.controllers.ObjectivesController
import com.solbefen.bwom.newCode.domain.entities.Survey
import com.solbefen.bwom.newCode.domain.entities.SurveyAnswer
import com.solbefen.bwom.newCode.domain.entities.SurveyDTO
import com.solbefen.bwom.newCode.domain.entities.SurveyInput
import com.solbefen.bwom.newCode.domain.entities.SurveyQuestionType
import com.solbefen.bwom.newCode.domain.entities.toDTO
import com.solbefen.bwom.newCode.domain.entities.validateData
import com.solbefen.bwom.presentation.adapters.SurveyAdapter
import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.presentation.base.BaseFragment
import com.solbefen.bwom.presentation.main.MainActivity
import com.solbefen.bwom.presentation.main.MainFragment
import com.solbefen.bwom.presentation.main.myPlan.MyPlanFragment
import com.solbefen.bwom.presentation.myCoach.MyCoachActivity

import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class SurveyFragment : BaseFragment<SurveyPresenter>(), SurveyView, BaseActivity.KeyboardInterface, View.OnClickListener {

    companion object {

        fun newInstance(surveyId: String?): SurveyFragment {
            val surveyFragment = SurveyFragment()
            if (surveyId != null) {
                surveyFragment.surveyId = surveyId
            }
            return surveyFragment
        }
    }

    private lateinit var currentSurveyInput: SurveyInput
    private var adapter = SurveyAdapter()
    private val DEFAULT_SURVEY_ID = "demo"
    private var surveyId: String? = DEFAULT_SURVEY_ID

    private val sendSurveyStream = PublishSubject.create<SurveyDTO>()
    private val surveyHistoryStream = PublishSubject.create<String>()
    // The fragment has no view yet while it is being constructed; configView assigns the real field.
    private var responseField = view?.findViewById<EditText>(R.id.my_coach_response_edittext)
    override fun getLayoutResource(): Int = R.layout.fragment_my_coach

    override fun configView(parentView: View?) {
        responseField = view!!.findViewById(R.id.my_coach_response_edittext)
        responseField?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            confirmAnswer(v)
            return@OnEditorActionListener true
        })

        setUpList()
    }


    private fun confirmAnswer(v: TextView) {
        if (!TextUtils.isEmpty(responseField!!.text.toString())) {
            val answer = v.tag as SurveyAnswer
            answer.answerValueId = responseField?.text.toString()
            answer.text = responseField?.text.toString()
            sendNextQuestion(answer)
            responseField!!.setText("")
        }
    }

    private fun sendNextQuestion(answer: SurveyAnswer) {
        if (validateSurveyAnswer(answer)) {
            val dto = answer.toDTO()
            updateAdapterWithResponse(dto.values)
            nextQuestion(dto)
        }

    }

    private fun validateSurveyAnswer(answer: SurveyAnswer): Boolean {
        return try {
            answer.validateData()
            true
        } catch (customException: Exception) {
            baseActivity.showError(customException.message)
            false
        }
    }

    private fun updateAdapterWithResponse(values: Map<String, String>) {
        if (adapter.questions != null && !adapter.questions.isEmpty()) {
            //update the responses of the last question already answered
            adapter.questions.last().values = values.toMutableMap()
            adapter.notifyItemChanged(adapter.questions.lastIndex)
        }
    }

    private fun setUpList() {
        val llm = LinearLayoutManager(baseActivity)
        llm.orientation = LinearLayoutManager.VERTICAL
        llm.stackFromEnd = true
        view!!.findViewById<RecyclerView>(R.id.my_coach_list).layoutManager = llm

        adapter.setOnItemClickListener(this)
        view!!.findViewById<RecyclerView>(R.id.my_coach_list).adapter = adapter
    }

    override fun configToolbar() {
        val title = `$`(R.id.toolbar_title) as TextView?

        if (baseActivity is MainActivity) {
            title!!.text = getString(R.string.custom_plan_tab_my_coach)
            (`$`(com.solbefen.womalaandroid.R.id.navitation_left_item) as AppCompatImageButton).setImageResource(R.drawable.ic_menu_white)
        } else {
            title!!.text = getString(R.string.medicaltest_chat_title)
            (`$`(com.solbefen.womalaandroid.R.id.navitation_left_item) as AppCompatImageButton).setImageResource(R.drawable.ic_arrow_back_white)
        }

        `$`<View>(com.solbefen.womalaandroid.R.id.navitation_left_item)!!.setOnClickListener(this)

        baseActivity.setKeyboardInterface(this)
    }

    override fun onStart() {
        super.onStart()
        baseActivity.showProgressDialog()
        surveyHistoryStream.onNext(surveyId!!)
    }

    override fun adjustStatusToBounds(): Boolean {
        val isBottomNavigationVisible = baseActivity is MainActivity
        `$`<View>(R.id.fake_status_bar)!!.visibility = if (!isBottomNavigationVisible) View.VISIBLE else View.GONE
        return true
    }

    override fun onClick(view: View?) {
        if (view == null) return

        when (view.id) {
            R.id.coach_answer_text -> {
                val answer = view.tag as SurveyAnswer
                if (currentSurveyInput.name == answer.answerId && SurveyQuestionType.isClickableQuestionType(currentSurveyInput.type)) {
                    sendNextQuestion(answer)
                }
            }
            com.solbefen.womalaandroid.R.id.navitation_left_item -> {
                if (baseActivity is MainActivity) {
                    (baseActivity as MainActivity).openNavDrawer()
                } else {
                    baseActivity.finish()
                }
            }
        }

    }

    override fun sendSurvey(onAction: (SurveyDTO) -> Unit) {
        sendSurveyStream.subscribe({
            onAction(it)
        }, {
            baseActivity.showError(it.message)
        })
    }

    override fun onSurveySuccess(survey: Survey) {
        baseActivity.dismissProgressDialog()
        if (survey.isEmptySurvey()) return

        adapter.questions.add(survey)
        adapter.notifyItemInserted(adapter.itemCount - 1)
        view!!.findViewById<RecyclerView>(R.id.my_coach_list)!!.smoothScrollToPosition(adapter.itemCount - 1)
        displaySurveyList(adapter.questions)
    }

    override fun onSurveyFinish(survey: Survey) {
        baseActivity.dismissProgressDialog()
        if (survey.isEmptySurvey()) return

        ObjectivesController.getObjectives(baseActivity, true).continueWith { task ->
            if (task.error == null && task.isCompleted) {
                if (survey.action?.nextAction == "timeline") goToTimeline()
                else goToGoals()

            } else baseActivity.showError(task.error.message)
            return@continueWith
        }
    }

    override fun getSurveyHistory(onAction: (String) -> Unit) {
        baseActivity.showProgressDialog()
        surveyHistoryStream.subscribe({
            onAction(it)
        }, {
            baseActivity.showError(it.message)
        })
    }

    override fun onSurveyHistorySuccess(surveyHistoryList: List<Survey>) {
        baseActivity.dismissProgressDialog()

        if (adapter.questions != null && !adapter.questions.isEmpty()) {
            adapter.questions.clear()
            adapter.questions.addAll(surveyHistoryList)
        } else {
            adapter.questions = ArrayList(surveyHistoryList)
        }
        adapter.notifyDataSetChanged()

        displaySurveyList(surveyHistoryList)
    }

    override fun onSurveyError(error: Throwable) {
        baseActivity.dismissProgressDialog()
        val errorMsg = error.message ?: baseActivity.getString(R.string.api_generic_error)
        baseActivity.showError(errorMsg, false)
    }

    override fun onShowKeyboard() {
        BZUtils.showKeyboard(baseActivity, responseField)
    }

    override fun onHideKeyboard() {
        BZUtils.hideKeyboard(baseActivity)
    }

    override fun setPresenter(presenter: SurveyPresenter?) {
        this.presenter = presenter
    }

    private fun displaySurveyList(surveyList: List<Survey>) {
        surveyList.forEach { showSurveyInfo(it) }
    }

    private fun showSurveyInfo(survey: Survey) {
        if (survey.inputs == null || survey.inputs.isEmpty()) {
            hideResponseField()
        } else {
            for (surveyInput: SurveyInput in survey.inputs) {
                currentSurveyInput = surveyInput
                showSurveyInputInfo(surveyInput, survey)
            }
        }
    }

    private fun showSurveyInputInfo(surveyInput: SurveyInput, survey: Survey) {
        val type = surveyInput.type
        if (type == SurveyQuestionType.dateType.value) {
            showResponseFieldForDate(surveyInput, survey)
        } else if (type == SurveyQuestionType.numberType.value) {
            showResponseFieldForNumber(surveyInput, survey)
        } else if (type == SurveyQuestionType.textType.value) {
            showResponseFieldForText(surveyInput, survey)
        } else {
            hideResponseField()
        }
    }

    private fun hideResponseField() {
        responseField!!.visibility = View.GONE
        onHideKeyboard()
        responseField!!.setOnClickListener {}
        responseField!!.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> }
    }

    private fun showResponseFieldForDate(surveyInput: SurveyInput, survey: Survey) {

        responseField!!.hint = getString(R.string.survey_response_type_date)
        responseField!!.tag = survey.getSurveyAnswers().last()
        responseField!!.visibility = View.VISIBLE

        responseField!!.inputType = InputType.TYPE_NULL

        responseField!!.setOnClickListener { view ->
            onHideKeyboard()
            showDatePicker()
        }

        responseField!!.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                onHideKeyboard()
                showDatePicker()
            }
        }
    }

    private fun showDatePicker() {
        var currentDate = Date()

        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val myCalendar = Calendar.getInstance()
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            currentDate = myCalendar.time
            responseField!!.setText(BZUtils.dateToString(currentDate, "dd/MM/yyyy"))
            confirmAnswer(responseField!!)
        }

        val calendar = Calendar.getInstance()
        calendar.time = currentDate

        DatePickerDialog(baseActivity, android.R.style.Theme_Holo_Light_Dialog, date,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showResponseFieldForText(surveyInput: SurveyInput, survey: Survey) {
        responseField!!.inputType = InputType.TYPE_CLASS_TEXT
        responseField!!.hint = getString(R.string.survey_response_type_text)
        responseField!!.tag = survey.getSurveyAnswers().last()
        responseField!!.visibility = View.VISIBLE
        responseField!!.setOnClickListener { view -> onShowKeyboard() }
        responseField!!.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                onShowKeyboard()
            }
        }
    }

    private fun showResponseFieldForNumber(surveyInput: SurveyInput, survey: Survey) {
        responseField!!.hint = getString(R.string.survey_response_type_number)
        responseField!!.inputType = InputType.TYPE_CLASS_NUMBER

        responseField!!.tag = survey.getSurveyAnswers().last()
        responseField!!.visibility = View.VISIBLE
        responseField!!.setOnClickListener { view -> onShowKeyboard() }
        responseField!!.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                onShowKeyboard()
            }
        }
    }

    private fun nextQuestion(surveyDTO: SurveyDTO) {
        Log.d("aquitamosFragment", "nextQuestion")
        baseActivity.showProgressDialog()
        sendSurveyStream.onNext(surveyDTO)
    }

    private fun goToGoals() {
        if (baseActivity is MyCoachActivity) {
            baseActivity.setResult(MyPlanFragment.RESULT_GOALS)
            baseActivity.finish()
        } else if (baseActivity is MainActivity) {
            (baseActivity as MainActivity).mainFragment.selectTab(MainFragment.TAB_ROUTINE_INDEX)
            (baseActivity as MainActivity).mainFragment.loadObjectives()
        }
    }

    private fun goToTimeline() {
        if (baseActivity is MyCoachActivity) {
            baseActivity.setResult(MyPlanFragment.RESULT_TIMELINE)
            baseActivity.finish()
        } else if (baseActivity is MainActivity) {
            (baseActivity as MainActivity).mainFragment.selectTab(MainFragment.TAB_ROUTINE_INDEX)
            (baseActivity as MainActivity).mainFragment.loadMyPlan()
        }
    }
}
