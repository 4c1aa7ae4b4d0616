/*
 * Shows survey questions in a RecyclerView, using one cell layout for single-selection questions
 * and another for every other type. Each bind clears the cell and inflates one row per possible
 * answer. The click listener goes on the multiple cell's button, tagged with the element, and on
 * each answer row, tagged with a Pair of element and answer, so one handler can tell the two
 * apart. The listener is read at bind time, so it must be set before rows are bound.
 */
package com.solbefen.bwom.presentation.exploration

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solbefen.bwom.R
import com.solbefen.bwom.newCode.domain.entities.SurveyQuestionType
import com.solbefen.bwom.presentation.base.NewBaseActivity
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyElement
import com.solbefen.bwom.presentation.exploration.model.ExplorationSurveyPossibleAnswer

/**
 * View type codes: SIMPLE_ANSWER for selection questions, MULTIPLE_ANSWER for all others.
 */
private const val SIMPLE_ANSWER = 0

private const val MULTIPLE_ANSWER = 1

class ExplorationSurveyAdapter(private val activity: NewBaseActivity) :
    RecyclerView.Adapter<ExplorationSurveyAdapter.ViewHolder>() {

    /**
     * Starts empty. Callers fill it only through questions, which returns this same list rather
     * than a copy.
     */
    private var elements: MutableList<ExplorationSurveyElement> = mutableListOf()

    private var onItemClickListener: View.OnClickListener? = null

    /**
     * Changes made through this list alter what the adapter shows, but nothing here refreshes the
     * RecyclerView.
     */
    val questions: MutableList<ExplorationSurveyElement>
        get() = elements

    /**
     * Only rows bound after this call get the new listener; rows already on screen keep the old
     * one.
     */
    fun setOnItemClickListener(onItemClickListener: View.OnClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout: Int = if (viewType == SIMPLE_ANSWER) {
            R.layout.adapter_exploration_survey_simple_cell
        } else {
            R.layout.adapter_exploration_survey_multiple_cell
        }
        val view = activity.layoutInflater.inflate(layout, null)
        return ViewHolder(view, viewType)
    }

    /**
     * Only selectionType maps to SIMPLE_ANSWER; checkListType and any other type use the multiple
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val type = elements[position].question.type()
        return when (type) {
            SurveyQuestionType.selectionType -> SIMPLE_ANSWER
            else -> MULTIPLE_ANSWER
        }
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = elements[position]
        configureSurvey(holder, element)
        element.question.answers().forEach {
            // Uses == against last(), so any answer equal to the final one is also styled as last.
            val isLastAnswer = it == element.question.answers().last()
            val view = configureSurveyAnswer(element, it, isLastAnswer)
            holder.answersContainer.addView(view)
        }
    }

    private fun configureSurvey(
        holder: ViewHolder,
        element: ExplorationSurveyElement
    ) {
        holder.question.text = element.question.text
        // Holders are recycled, so without this the rows of the previously bound question would
        // remain under the new ones.
        holder.answersContainer.removeAllViews()
        // Simple cells have no button, so the safe calls skip them and their taps come only from
        // answer rows.
        holder.button?.tag = element
        holder.button?.setOnClickListener(onItemClickListener)
    }

    private fun configureSurveyAnswer(
        element: ExplorationSurveyElement,
        possibleAnswer: ExplorationSurveyPossibleAnswer,
        isLastAnswer: Boolean
    ): View? {
        // Question types other than selection and check list produce no view.
        val view = when (element.question.type()) {
            SurveyQuestionType.selectionType -> configureSimpleSurveyAnswer(
                element,
                possibleAnswer,
                isLastAnswer
            )
            SurveyQuestionType.checkListType -> configureMultipleSurveyAnswer(
                element,
                possibleAnswer
            )
            else -> null
        }
        return view
    }

    private fun configureSimpleSurveyAnswer(
        element: ExplorationSurveyElement,
        possibleAnswer: ExplorationSurveyPossibleAnswer,
        isLastAnswer: Boolean
    ): View {
        val view =
            activity.layoutInflater.inflate(R.layout.adapter_exploration_survey_simple_answer_cell,
                null)

        val textView = view.findViewById<View>(R.id.exploration_answer_text) as TextView
        textView.text = possibleAnswer.text
        textView.setOnClickListener(onItemClickListener)
        // The Pair tag lets the shared listener see which question and which answer was tapped.
        textView.tag = Pair(element, possibleAnswer)

        // A selected answer gets a selected background. An unselected answer gets the center
        // background unless it is last, in which case the layout's own background stays.
        if (element.isAnswerSelected(possibleAnswer)) {
            configureSelectedSimpleAnswer(isLastAnswer, view, textView)
        } else if (!isLastAnswer) {
            view.setBackgroundResource(R.drawable.exploration_answer_center_background)
        }

        return view
    }

    private fun configureSelectedSimpleAnswer(
        isLastAnswer: Boolean,
        view: View,
        textView: TextView
    ) {
        // Starts with the center style. For the last row it is replaced, so with three answers a
        // selected third row ends up with the bottom selected background.
        view.setBackgroundResource(R.drawable.exploration_answer_center_background_selected)
        textView.setTextColor(Color.WHITE)

        if (isLastAnswer) {
            view.setBackgroundResource(R.drawable.exploration_answer_bottom_background_selected)
            textView.setTextColor(Color.WHITE)
        }
    }

    private fun configureMultipleSurveyAnswer(
        element: ExplorationSurveyElement,
        possibleAnswer: ExplorationSurveyPossibleAnswer
    ): View {
        val view =
            activity.layoutInflater.inflate(R.layout.adapter_exploration_survey_multiple_answer_cell,
                null)

        val checkImg = view.findViewById<View>(R.id.exploration_answer_check_img) as ImageView
        val checkText = view.findViewById<View>(R.id.exploration_answer_check_text) as TextView
        checkText.text = possibleAnswer.text
        // Unlike simple answers, the whole row carries the tag and listener, not just the text.
        view.tag = Pair(element, possibleAnswer)
        view.setOnClickListener(onItemClickListener)

        // The selected state picks the checked or unchecked image from checkbox_selector.
        checkImg.isSelected = element.isAnswerSelected(possibleAnswer)
        checkImg.setImageResource(R.drawable.checkbox_selector)

        return view
    }

    /**
     * Finds its views by ids that depend on the view type, because the two layouts use different
     * ids for the same roles.
     */
    inner class ViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {

        var question: TextView = itemView
            .findViewById<View>(getQuestionFrom(viewType)) as TextView

        var container: RelativeLayout = itemView
            .findViewById<View>(getContainerFrom(viewType)) as RelativeLayout

        var answersContainer: LinearLayout = itemView
            .findViewById<View>(getAnswersContainerFrom(viewType)) as LinearLayout

        /**
         * Null for simple cells, which have no next button.
         */
        var button: Button? = getButtonFrom(viewType, itemView)

        private fun getButtonFrom(viewType: Int, itemView: View): Button? {
            return if (viewType == MULTIPLE_ANSWER) {
                itemView.findViewById<View>(R.id.exploration_next_button) as Button
            } else {
                null
            }
        }

        private fun getAnswersContainerFrom(viewType: Int): Int {
            return if (viewType == SIMPLE_ANSWER) {
                R.id.exploration_simple_answers_container
            } else {
                R.id.exploration_multiple_answer_container
            }
        }

        private fun getContainerFrom(viewType: Int): Int {
            return if (viewType == SIMPLE_ANSWER) {
                R.id.exploration_question_simple_container
            } else {
                R.id.exploration_question_multiple_container
            }
        }

        private fun getQuestionFrom(viewType: Int): Int {
            return if (viewType == SIMPLE_ANSWER) {
                R.id.exploration_simple_question
            } else {
                R.id.exploration_multiple_question
            }
        }
    }
}
