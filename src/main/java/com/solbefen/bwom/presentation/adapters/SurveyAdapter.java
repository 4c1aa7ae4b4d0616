/*
 * Renders survey questions as chat-like cells, each with its clickable answer options stacked
 * beneath and the user's chosen answer shown when present. Binding rebuilds the answer views for
 * every row from the question's answers. Only answers whose type passes the clickable check are
 * shown. Only answers that pass isTheLastQuestion get the caller's click listener, which receives
 * the answer through the view tag. Backgrounds are picked so a question with answers and its last
 * answer form one block.
 */
package com.solbefen.bwom.presentation.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.newCode.domain.entities.Survey;
import com.solbefen.bwom.newCode.domain.entities.SurveyAnswer;
import com.solbefen.bwom.newCode.domain.entities.SurveyQuestionType;

import java.util.ArrayList;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.ItemView>  {

    /**
     * May stay null until setQuestions or getQuestions runs; getItemCount treats null as empty.
     */
    private ArrayList<Survey> questions;
    private View.OnClickListener onItemClickListener;

    @NonNull
    @Override
    public ItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coach_cell, parent, false);
        return new ItemView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemView holder, int position) {
        Survey question = questions.get(position);
        holder.question.setText(question.getText());

        // Holders are recycled, so answer views left from a previous question must be cleared
        // before adding this one's.
        holder.answersContainer.removeAllViews();
        if(!question.getSurveyAnswers().isEmpty()) {
            for(SurveyAnswer answer : question.getSurveyAnswers()) {
                // Answers of types that fail the clickable check get no view at all.
                if(SurveyQuestionType.Companion.isClickableQuestionType(answer.getType()))
                    holder.answersContainer.addView(getAnswerView(holder.itemView.getContext(),answer));
            }
        }

        // The count after filtering decides the style, not the raw answer list. A question whose
        // answers were all filtered out still gets the single-question background.
        if(holder.answersContainer.getChildCount()>0) {
            holder.question.setBackgroundResource(R.drawable.coach_question_with_answer_background);

            // Only the final answer view gets the bottom-rounded background, closing the block
            // under the question.
            View lastAnswer=holder.answersContainer.getChildAt(holder.answersContainer.getChildCount()-1);
            lastAnswer.findViewById(R.id.coach_answer_container).setBackgroundResource(R.drawable.coach_answer_bottom_background);
        } else {
            holder.question.setBackgroundResource(R.drawable.coach_single_question_background);
        }

        // Set the user's answer
        if(question.responseText() != null){
            holder.answer.setText(question.responseText());
            // Hidden when there is no response text, so a recycled row does not keep showing a
            // previous question's answer.
            holder.selectedAnswerContainer.setVisibility(View.VISIBLE);
        } else {
            holder.selectedAnswerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return questions==null ? 0 : questions.size();
    }

    class ItemView extends RecyclerView.ViewHolder {
        TextView question;
        RelativeLayout container;
        LinearLayout answersContainer;
        TextView answer;
        RelativeLayout selectedAnswerContainer;

        public ItemView(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.coach_question);
            container = itemView.findViewById(R.id.coach_question_main_container);
            answersContainer = itemView.findViewById(R.id.coach_answers_container);
            answer = itemView.findViewById(R.id.coach_user_answer_text);
            selectedAnswerContainer = itemView.findViewById(R.id.coach_user_answer_container);
        }
    }

    public void setQuestions(ArrayList<Survey> questions) {
        this.questions=questions;
    }

    /**
     * Creates an empty list on first access so callers can add questions without a null check; the
     * adapter then reads that same list.
     */
    public ArrayList<Survey> getQuestions() {
        if (questions == null) {
            questions = new ArrayList<>();
        }
        return questions;
    }

    private View getAnswerView(Context context, SurveyAnswer answer) {
        // The view is built unattached; the caller adds it to the row's answers container.
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_coach_answer_cell, null);
        TextView answerText=view.findViewById(R.id.coach_answer_text);
        answerText.setText(answer.getText());

        // Answers that fail the check get their listener set to null, so tapping them does
        // nothing.
        if (isTheLastQuestion(answer.getNextQuestionId())) {
            // The listener receives the text view, and the answer object is read back from its
            // tag.
            answerText.setTag(answer);
            answerText.setOnClickListener(onItemClickListener);
        } else {
            answerText.setOnClickListener(null);
        }

        return view;
    }

    /**
     * With zero or one question, every answer counts as a match.
     */
    private boolean isTheLastQuestion(String nextQuestionId) {
        if (questions.size() <= 1) {
            return true;
        }
        Survey lastQuestion = questions.get(questions.size()-1);
        // With more questions, an answer matches only when its next-question id equals the last
        // question's next-question id, ignoring case; e.g. answer "Q3" against last question "q3"
        // matches. The other questions' ids are never checked.
        return nextQuestionId.equalsIgnoreCase(lastQuestion.getNextQuestionId());
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
