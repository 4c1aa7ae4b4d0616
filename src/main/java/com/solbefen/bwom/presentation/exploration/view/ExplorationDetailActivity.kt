/*
 * Shows one exploration step: a header image, a title, HTML content in a WebView, a step counter
 * and a list of survey questions. preparePresenter reads the item id from the launching intent and
 * asks the presenter for the item, and configView then builds the views and passes that item to
 * the presenter. The presenter answers through the show and append callbacks. Clicks in the survey
 * list come back through onClick and go to the presenter as answers, and the presenter then adds
 * questions, opens the next step or opens a result screen.
 */
package com.solbefen.bwom.presentation.exploration.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ScrollView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.solbefen.bwom.R
import com.solbefen.bwom.domain.controllers.PlanRealmRepository
import com.solbefen.bwom.domain.models.HomeItem
import com.solbefen.bwom.newCode.domain.entities.SurveyQuestionType
import com.solbefen.bwom.presentation.base.NewBaseActivity
import com.solbefen.bwom.presentation.exploration.ExplorationSurveyAdapter
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyElement
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyPossibleAnswer
import com.solbefen.bwom.presentation.exploration.model.repository.ExplorationSurveyRepository
import com.solbefen.bwom.presentation.exploration.model.useCase.GetExplorationHomeItem
import com.solbefen.bwom.presentation.exploration.model.useCase.GetExplorationSurveys
import com.solbefen.bwom.presentation.exploration.model.useCase.SendExplorationSurvey
import com.solbefen.bwom.presentation.exploration.presenter.ExplorationDetailPresenter
import com.solbefen.bwom.presentation.exploration.view.results.ExplorationResultDoctorActivity
import com.solbefen.bwom.presentation.exploration.view.results.ExplorationResultOkActivity
import com.solbefen.bwom.presentation.main.MainActivity
import kotlinx.android.synthetic.main.fragment_exploration.*

class ExplorationDetailActivity : NewBaseActivity(), ExplorationDetailPresenter.View, View.OnClickListener {
    companion object {
        /**
         * Starts a new instance of this screen for the item. The id is carried under "EXTRA_ID"
         * and read back in preparePresenter.
         */
        fun open(activity: Activity, item: HomeItem) {
            val intent = Intent(activity, ExplorationDetailActivity::class.java)
            intent.putExtra("EXTRA_ID", item.id)
            activity.startActivity(intent)
        }
    }

    override val layoutId = R.layout.fragment_exploration
    // allowSilentOverride lets these bindings replace earlier bindings of the same type without an
    // error. Each provider builds a new object on every request. The presenter gets this activity
    // as its View plus three injected instances.
    override val activityModules: Kodein.Module = Kodein.Module(allowSilentOverride = true) {
        bind<ExplorationDetailPresenter>() with provider {
            ExplorationDetailPresenter(this@ExplorationDetailActivity, instance(), instance(), instance())
        }
        bind<GetExplorationSurveys>() with provider { GetExplorationSurveys(instance()) }
        bind<SendExplorationSurvey>() with provider { SendExplorationSurvey(instance()) }
        bind<GetExplorationHomeItem>() with provider { GetExplorationHomeItem(instance()) }
        bind<ExplorationSurveyRepository>() with provider { ExplorationSurveyRepository.create() }
        bind<PlanRealmRepository>() with provider { PlanRealmRepository() }
    }
    override val presenter: ExplorationDetailPresenter by injector.instance()

    // Stays null until setUpList runs, so every use goes through ?. calls.
    private var adapter: ExplorationSurveyAdapter? = null
    // Stays null when there is no intent or the presenter finds no item. The navigation and result
    // callbacks then do nothing.
    private var homeItem: HomeItem? = null

    override fun preparePresenter(intent: Intent?) {
        if (intent != null) {
            // A missing extra gives id 0, and that id is still passed to the presenter.
            val id = intent.getLongExtra("EXTRA_ID", 0)
            homeItem = presenter.getExplorationItemForId(id)
        }
    }

    override fun configView() {
        setUpView()
        setUpList()
        homeItem?.let { presenter.showExploration(it) }
    }

    override fun setUpView() {
        // File access is allowed so that the asset base URL used in showContent can load the
        // bundled font. JavaScript stays off.
        exploration_webView.setBackgroundColor(Color.TRANSPARENT)
        exploration_webView.settings.allowFileAccess = true
        exploration_webView.settings.allowFileAccessFromFileURLs = true
        exploration_webView.settings.allowUniversalAccessFromFileURLs = true
        exploration_webView.settings.javaScriptEnabled = false
        configBackButton()
    }

    private fun configBackButton() {
        navitation_left_item.setOnClickListener {
            val intent = Intent(baseContext, MainActivity::class.java)
            // CLEAR_TOP removes every activity above an existing MainActivity, including
            // exploration steps stacked by showNextStep.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    private fun setUpList() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // With stackFromEnd, the rows fill the list from the bottom.
        layoutManager.stackFromEnd = true
        layoutManager.scrollToPosition(0)

        exploration_survey_list.layoutManager = layoutManager
        adapter = ExplorationSurveyAdapter(this)
        // The activity is the adapter's click listener, so clicks on questions and answers arrive
        // in onClick.
        adapter?.setOnItemClickListener(this)
        exploration_survey_list.adapter = adapter
    }

    override fun onClick(view: View?) {
        // The next button carries its element as tag. Any other clicked view must carry an element
        // and answer Pair, or the cast fails.
        if (view!!.id == R.id.exploration_next_button) {
            sendMultipleAnswers(view.tag as ExplorationSurveyElement)
        } else {
            val data = view.tag as Pair<ExplorationSurveyElement, ExplorationSurveyPossibleAnswer>
            sendSimpleAnswer(data.first, data.second)
        }
    }

    private fun sendMultipleAnswers(explorationSurveyElement: ExplorationSurveyElement) {
        // Once an element has been sent, more clicks on it are ignored.
        if (!explorationSurveyElement.isAlreadySent()) {
            val answersToSend = explorationSurveyElement
                    .question
                    .answers()
                    .filter { it.selected }
                    .map { it.name }

            // Nothing is sent when no answer is selected.
            if (answersToSend.isNotEmpty()) {
                presenter.sendSurvey(explorationSurveyElement, answersToSend)
            }
        }
    }

    private fun sendSimpleAnswer(explorationSurveyElement: ExplorationSurveyElement, answer: ExplorationSurveyPossibleAnswer) {
        if (!explorationSurveyElement.isAlreadySent()) {
            // The answer is marked and the list redrawn. Only selectionType questions are sent at
            // once. Other types wait for the next button, which sends all selected answers through
            // sendMultipleAnswers.
            explorationSurveyElement.question.selectAnswer(answer.name)
            adapter?.notifyDataSetChanged()
            if (explorationSurveyElement.question.type() == SurveyQuestionType.selectionType) {
                presenter.sendSurvey(explorationSurveyElement, listOf(answer.name))
            }
        }
    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK, whatever the survey state.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showImage(imgResource: Int) {
        exploration_image_head.setImageResource(imgResource)
    }

    override fun showTitle(title: String) {
        exploration_title_head.text = title
    }

    override fun showContent(content: String) {
        val text = "<html>" +
                "<head>" +
                "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"fonts/Lato-Regular.ttf\")}body {" +
                "font-family: MyFont;" +
                " color: #4A4A4A;" +
                " font-size: 14px;" +
                "}" +
                "iframe { max-width: 100%; width: auto; height: auto; }</style>" +
                "</head>" +
                "<body>" +
                content +
                "</body>" +
                "</html>"

        exploration_webView.loadDataWithBaseURL("file:///android_asset/",
                text, "text/html", "UTF-8", null)
    }

    override fun showSteps(current: String, steps: String) {
        // For example, current "2" and steps "5" fill the two slots of step_of_steps.
        exploration_steps.text = getString(R.string.step_of_steps, current, steps)
    }

    override fun showSurveysElements(surveyElements: List<ExplorationSurveyElement>) {
        // New elements are added to what the adapter already holds. Nothing is cleared first.
        adapter?.questions?.addAll(surveyElements)
        adapter?.notifyDataSetChanged()
    }

    override fun appendSurveysElements(surveyElements: List<ExplorationSurveyElement>) {
        adapter?.questions?.addAll(surveyElements)
        adapter?.notifyDataSetChanged()
        // Posting delays the scroll until after the new rows are laid out, so the scroll reaches
        // the true bottom.
        exploration_scroll.post { exploration_scroll.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    override fun showNextStep() {
        // Stacks a new instance of this screen, which loads its item again by id from the intent.
        homeItem?.let { open(this, it) }
    }

    override fun showResultOk() {
        // The result screen opens only when an item was loaded.
        if (homeItem != null) {
            ExplorationResultOkActivity.open(this)
        }
    }

    override fun showResultDoctor() {
        if (homeItem != null) {
            ExplorationResultDoctorActivity.open(this)
        }
    }
}
