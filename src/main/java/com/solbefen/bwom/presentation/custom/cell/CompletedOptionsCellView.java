/*
 * Shows an article card with a header image, title, type, time, an optional share link, an
 * optional description, an objective badge, and either a coach question with its answer rows or a
 * "completed" panel. Every constructor inflates the layout into this view and caches its children,
 * so the setters can then be called in any order. setTime and showShare each read the other's
 * current text, so the shared time/share row is hidden only when both are empty, whichever of the
 * two runs last.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.CoachAnswer;
import com.solbefen.bwom.domain.models.realm.CoachQuestion;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class CompletedOptionsCellView extends LinearLayout {

    private CoachQuestion coachQuestion;

    private LinearLayout questionContainer;
    private TextView description;
    private TextView title;
    private TextView type;
    private TextView time;
    private LinearLayout timeShareContainer;
    private TextView question;
    private ImageView header;
    private LinearLayout objectiveContainer;
    private TextView objective;
    private LinearLayout optionslist;
    private LinearLayout completedContainer;
    private TextView share;

    public CompletedOptionsCellView(Context context) {
        super(context);
        init();
    }


    public CompletedOptionsCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompletedOptionsCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CompletedOptionsCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor. The cast means the view can only be built from a BaseActivity
     * context; any other context throws ClassCastException. The layout is inflated with this view
     * as its parent, so its children sit directly under it and findViewById can reach them.
     */
    private void init() {
        ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.view_article_evaluation, this);
        title = (TextView) findViewById(R.id.title_article_plan);
        type = (TextView) findViewById(R.id.type_article_plan);
        time = (TextView) findViewById(R.id.time_article_plan);
        question = (TextView) findViewById(R.id.title_question_plan);

        header = (ImageView) findViewById(R.id.header_article_plan);
        objectiveContainer = (LinearLayout) findViewById(R.id.linear_objective_plan);
        timeShareContainer = (LinearLayout) findViewById(R.id.time_share_container);
        optionslist = (LinearLayout) findViewById(R.id.evaluate_option_plan);
        questionContainer = (LinearLayout) findViewById(R.id.completed_options_question_layout);
        objective = (TextView) findViewById(R.id.title_objective_plan);
        completedContainer = (LinearLayout) findViewById(R.id.completed_options_complete);
        share = (TextView) findViewById(R.id.share_article_plan);
        description = (TextView) findViewById(R.id.description_article_plan);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setType(String type) {
        this.type.setText(type);
    }

    public void setTime(String time) {
        this.time.setText(time);
        // Reads the share text as it stands now, so the result does not depend on call order. For
        // example, time "" with share "Share" keeps the row visible, while time "" with share ""
        // hides it.
        if (TextUtils.isEmpty(time) && TextUtils.isEmpty(share.getText().toString()))
            timeShareContainer.setVisibility(View.GONE);
        else
            timeShareContainer.setVisibility(View.VISIBLE);
    }

    public void setHeader(String url) {
        ((BaseActivity) getContext()).getBwomApplication().loadImageUrl(url, header, 0);
    }

    public void setHeader(@DrawableRes int resource) {
        header.setImageResource(resource);
    }

    public void setCoachQuestion(CoachQuestion coachQuestion) {
        this.coachQuestion = coachQuestion;
        // Old answer rows are cleared first, so binding the view again with another question does
        // not add to the previous rows.
        optionslist.removeAllViews();
        if (coachQuestion != null) {
            // A completed question shows only the completed panel. Otherwise the question text and
            // one row per answer are shown and the panel is hidden.
            if (coachQuestion.isCompleted()) {
                completedContainer.setVisibility(View.VISIBLE);
                questionContainer.setVisibility(View.GONE);
            } else {
                question.setText(coachQuestion.getQuestion());
                if (coachQuestion.getAnswers() != null) {
                    for (CoachAnswer coachAnswer : coachQuestion.getAnswers()) {
                        View answerView = getAnswerView(coachAnswer);
                        optionslist.addView(answerView);
                    }
                }
                completedContainer.setVisibility(View.GONE);
                questionContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // A null question hides only the question block. The completed panel keeps whatever
            // visibility it had from the last bind.
            questionContainer.setVisibility(View.GONE);
        }
    }

    public void showShare(String share) {
        // No listener and no tag, so tapping the share text runs no handler.
        showShare(share, null, null);

    }

    public void showShare(String share, OnClickListener onClickListener, String tag) {
        this.share.setText(share);
        // INVISIBLE rather than GONE, so the empty share text keeps its space in the row while the
        // time is still shown.
        this.share.setVisibility((!TextUtils.isEmpty(share)) ? View.VISIBLE : View.INVISIBLE);
        // The tag travels with the clicked view, so the listener can read it from the View it
        // receives.
        this.share.setTag(tag);
        this.share.setOnClickListener(onClickListener);
        // Mirrors the check in setTime, using the time text that is currently displayed.
        if (TextUtils.isEmpty(share) && TextUtils.isEmpty(time.getText().toString()))
            timeShareContainer.setVisibility(View.GONE);
        else
            timeShareContainer.setVisibility(View.VISIBLE);
    }

    public void setDescription(String description) {
        // Only null hides the description. An empty string leaves it visible but blank.
        this.description.setVisibility((description != null) ? View.VISIBLE : View.GONE);
        this.description.setText(description);
    }

    public void setObjective(String objectiveId, @ColorInt int originalColor, String objectiveName) {
        // A null id hides the badge; otherwise the badge is shown and tinted with the given color.
        // The id is stored as the container's tag.
        if (objectiveId == null)
            hideObjective();
        else {
            objectiveContainer.setVisibility(View.VISIBLE);
            objectiveContainer.setBackgroundColor(originalColor);
            objective.setText(objectiveName);
            objectiveContainer.setTag(objectiveId);
        }

    }

    private View getAnswerView(CoachAnswer coachAnswer) {
        // Inflated without a parent, so the row's root layout attributes are not applied.
        // optionslist.addView then gives it the container's default layout params.
        View answer = ((BaseActivity) getContext()).getLayoutInflater().inflate(R.layout.adapter_coach_answer_cell, null);
        ((TextView) answer.findViewById(R.id.coach_answer_text)).setText(coachAnswer.getText());
        return answer;
    }

    public void hideObjective() {
        objectiveContainer.setVisibility(View.GONE);
    }
}
