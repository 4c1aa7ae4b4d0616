/*
 * Shows a list of test questions, each cell holding the question text, a column of tappable answer
 * options and, once the user has picked one, the chosen answer. The hosting activity supplies the
 * list through setQuestions or by filling the list returned from getQuestions, and one click
 * listener through setOnItemClickListener; the listener is copied onto answer views as they are
 * built, so it should be set before binding. Binding rebuilds the option views from scratch each
 * time, so option taps reach the listener only while a question has no selected answer.
 */
package com.solbefen.bwom.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.TestPageElementOptionResponse;
import com.solbefen.bwom.data.api.responses.TestPageResponse;
import com.solbefen.bwom.presentation.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCoachAdapter extends RecyclerView.Adapter<MyCoachAdapter.ViewHolder> {

    private BaseActivity activity;
    private List<TestPageResponse> questions;
    /**
     * Shared by every answer view built while no answer is selected; the clicked view's tag then
     * holds the TestPageElementOptionResponse that was tapped.
     */
    private View.OnClickListener onItemClickListener;

    public MyCoachAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.adapter_coach_cell, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TestPageResponse question = questions.get(position);

        viewHolder.question.setText(question.getQuestion());
        // Cells are recycled, so the option views of whatever question the holder showed before
        // must be dropped before adding this question's.
        viewHolder.answersContainer.removeAllViews();
        // Only the options of the first element are listed; a question with no elements, or whose
        // first element has null options, gets no answer views and falls to the single-question
        // background below.
        if (question.getElements() != null && !question.getElements().isEmpty() && question.getElements().get(0).getOptions() != null) {
            for (TestPageElementOptionResponse option : question.getElements().get(0).getOptions()) {
                viewHolder.answersContainer.addView(getAnswerView(question, option));
            }
        }
        if (viewHolder.answersContainer.getChildCount() > 0) {
            viewHolder.question.setBackgroundResource(R.drawable.coach_question_with_answer_background);
            // The last answer row gets the bottom background; e.g. with three options, child 2's
            // coach_answer_container is restyled. The rows were just inflated, so no earlier row
            // keeps this background.
            viewHolder.answersContainer.getChildAt(viewHolder.answersContainer.getChildCount() - 1).findViewById(R.id.coach_answer_container).setBackgroundResource(R.drawable.coach_answer_bottom_background);
        } else {
            viewHolder.question.setBackgroundResource(R.drawable.coach_single_question_background);
        }

        // A non-empty selected answer shows the chosen-answer block; null or empty hides it, which
        // also resets a recycled holder.
        if (!TextUtils.isEmpty(question.getSelectedAnswer())) {
            viewHolder.answer.setText(question.getSelectedAnswer());
            viewHolder.selectedAnswerContainer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedAnswerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (questions != null)
            return questions.size();
        return 0;
    }


    public void setQuestions(List<TestPageResponse> questions) {
        this.questions = questions;
    }

    /**
     * Lazily creates and keeps an empty list, so callers can add to the returned list and the
     * adapter will see it; setQuestions replaces it outright.
     */
    public List<TestPageResponse> getQuestions() {
        if (questions == null) {
            questions = new ArrayList<>();
        }
        return questions;
    }


    private View getAnswerView(TestPageResponse question, TestPageElementOptionResponse answer) {
        View view = activity.getLayoutInflater().inflate(R.layout.adapter_coach_answer_cell, null);
        TextView answerTxt = (TextView) view.findViewById(R.id.coach_answer_text);

        answerTxt.setText(answer.getLabel());
        // Options are clickable only while nothing is selected; after a selection the listener is
        // cleared and no tag is set.
        if (TextUtils.isEmpty(question.getSelectedAnswer())) {
            answerTxt.setTag(answer);
            answerTxt.setOnClickListener(onItemClickListener);
        } else
            answerTxt.setOnClickListener(null);
        return view;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView question;
        LinearLayout answersContainer;
        RelativeLayout selectedAnswerContainer;
        TextView answer;
        RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            question = (TextView) itemView.findViewById(R.id.coach_question);
            container = (RelativeLayout) itemView.findViewById(R.id.coach_question_main_container);
            answersContainer = (LinearLayout) itemView.findViewById(R.id.coach_answers_container);
            answer = (TextView) itemView.findViewById(R.id.coach_user_answer_text);
            selectedAnswerContainer = (RelativeLayout) itemView.findViewById(R.id.coach_user_answer_container);
        }
    }

}
