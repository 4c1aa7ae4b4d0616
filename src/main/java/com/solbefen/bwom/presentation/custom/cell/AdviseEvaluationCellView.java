/*
 * Shows an advice card that asks an evaluation question. init inflates view_advise_evaluation and
 * caches the labels, header and the container for answer options. setCoachQuestion keeps the
 * question, writes its text and fills the container with one inflated row per answer via
 * getAnswerView, so the shown options always reflect the most recently bound question.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.CoachAnswer;
import com.solbefen.bwom.domain.models.realm.CoachQuestion;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class AdviseEvaluationCellView extends LinearLayout {

    private TextView title;
    private TextView type;
    private TextView time;
    private TextView question;
    private ImageView header;
    private LinearLayout optionslist;
    private CoachQuestion coachQuestion;

    public AdviseEvaluationCellView(Context context) {
        super(context);
        init();
    }

    public AdviseEvaluationCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdviseEvaluationCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdviseEvaluationCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Needs a BaseActivity context; the option container found here is the one setCoachQuestion
     * clears and refills.
     */
    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_advise_evaluation, this);
        this.title = (TextView) this.findViewById(R.id.title_article_plan);
        this.type = (TextView) this.findViewById(R.id.type_article_plan);
        this.time = (TextView) this.findViewById(R.id.time_article_plan);
        this.question = (TextView) this.findViewById(R.id.title_question_plan);
        this.header = (ImageView) this.findViewById(R.id.header_article_plan);
        this.optionslist = (LinearLayout) this.findViewById(R.id.evaluate_option_plan);

    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setType(String type) {
        this.type.setText(type);
    }

    public void setTime(String time) {
        this.time.setText(time);
    }

    public void setHeader(String url) {
    }

    public void setHeader(@DrawableRes int id) {
        this.header.setImageResource(id);
    }

    /**
     * Rows are added in the order getAnswers returns them, so three answers give three rows top to
     * bottom.
     */
    public void setCoachQuestion(CoachQuestion coachQuestion) {
        this.coachQuestion = coachQuestion;
        // Clearing first stops rows from an earlier question piling up when the cell is rebound.
        this.optionslist.removeAllViews();
        // With a null question the option list stays empty and the question label keeps its
        // previous text; a null answer list likewise leaves no rows.
        if(coachQuestion != null){
            this.question.setText(coachQuestion.getQuestion());
            if (coachQuestion.getAnswers() != null) {
                for (CoachAnswer coachAnswer : coachQuestion.getAnswers()) {
                    this.optionslist.addView(getAnswerView(coachAnswer));
                }
            }
        }
    }

    private View getAnswerView(CoachAnswer coachAnswer) {
        View mView;
        // Inflating with a null parent means the row's root layout params from XML are dropped, so
        // addView gives it the option list's default params.
        mView = ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.adapter_coach_answer_cell, null);

        ((TextView) mView.findViewById(R.id.coach_answer_text)).setText(coachAnswer.getText());
        return mView;
    }
}
