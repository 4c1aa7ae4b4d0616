/*
 * Binds one Objective to a card showing its title, exercise count, week count, progress bar and
 * pause/play control, all tinted with colors from ObjectivesController. setObjective and
 * setOnItemClickListener only store values. update reads both and applies them, so it must be
 * called after them and again whenever either changes. update also passes the objective to the
 * embedded ObjectiveProgressBar, which redraws itself straight away.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ObjectiveCellView extends LinearLayout {
    private Objective objective;
    private BaseActivity activity;

    CardView card;
    ImageView image;
    TextView title;
    TextView people;
    TextView weeksExcercises;
    LinearLayout container;
    LinearLayout weeksContainer;
    private ObjectiveProgressBar progress;
    LinearLayout pausedContainer;
    ImageView pausedIcon;
    TextView pausedText;
    private OnClickListener onItemClickListener;
    TextView content;

    public ObjectiveCellView(Context context) {
        super(context);
        init();
    }

    public ObjectiveCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObjectiveCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ObjectiveCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The activity is kept because update needs it to format strings. The cast throws
     * ClassCastException for a context that is not a BaseActivity.
     */
    private void init() {
        activity = ((BaseActivity) getContext());
        activity.getLayoutInflater().inflate(R.layout.view_objective, this);

        card = (CardView) findViewById(R.id.cell_objective_card);
        image = (ImageView) findViewById(R.id.cell_objective_image);
        title = (TextView) findViewById(R.id.cell_objective_title);
        people = (TextView) findViewById(R.id.cell_objective_people);
        weeksExcercises = (TextView) findViewById(R.id.cell_objective_weeks_excercises);
        container = (LinearLayout) findViewById(R.id.cell_objective_container);
        weeksContainer = (LinearLayout) findViewById(R.id.cell_objective_progress_weeks_container);
        progress = (ObjectiveProgressBar) findViewById(R.id.cell_objective_progress);
        pausedContainer = (LinearLayout) findViewById(R.id.cell_objective_paused_container);
        pausedIcon = (ImageView) findViewById(R.id.cell_objective_paused_image);
        pausedText = (TextView) findViewById(R.id.cell_objective_paused_text);
    }

    /**
     * Requires a non-null objective set through setObjective beforehand; every field is read from
     * it.
     */
    public void update() {
        title.setText(objective.getTitle());
        weeksExcercises.setText(activity.getString(R.string.objectives_exercices, objective.getNumExercises()));

        // Setting the objective triggers the progress bar's own update, which rebuilds its week
        // circles.
        progress.setObjective(objective);
        people.setText(activity.getString(R.string.objectives_weeks, objective.getWeeks()));

        // Three display states. Active shows the progress bar, the weeks row and a stop icon with
        // "pause" text. Paused shows a play icon with "play" text and hides the progress bar and
        // weeks row. Any other state hides the control, and the progress bar goes INVISIBLE so it
        // still takes up its space.
        if (objective.isActive()) {
            pausedIcon.setImageResource(R.drawable.objective_stop);
            pausedText.setText(activity.getString(R.string.custom_plan_objective_detail_pause_objective));
            progress.setVisibility(VISIBLE);
            weeksContainer.setVisibility(VISIBLE);
            pausedContainer.setVisibility(VISIBLE);

        } else if (objective.isPaused()) {
            pausedIcon.setImageResource(R.drawable.objective_play);
            pausedText.setText(activity.getString(R.string.custom_plan_objective_detail_play_objective));
            pausedContainer.setVisibility(VISIBLE);
            progress.setVisibility(GONE);
            weeksContainer.setVisibility(GONE);
        } else {
            progress.setVisibility(INVISIBLE);
            weeksContainer.setVisibility(GONE);
            pausedContainer.setVisibility(GONE);
        }
        // The three shades come from the objective itself. The dark one fills the exercise label,
        // the medium one colors the title and weeks texts, and the base one fills the card.
        @ColorInt int objectiveBaseColor = ObjectivesController.getObjectiveBaseColor(objective);
        @ColorInt int objectiveDarkColor = ObjectivesController.getObjectiveDarkColor(objective);
        weeksExcercises.setBackgroundColor(objectiveDarkColor);
        @ColorInt int objectiveMediumColor = ObjectivesController.getObjectiveMediumColor(objective);
        title.setTextColor(objectiveMediumColor);
        people.setTextColor(objectiveMediumColor);
        card.setCardBackgroundColor(objectiveBaseColor);

        // The objective rides on the card's tag, so the click listener can read which objective
        // was tapped from the clicked view.
        card.setTag(objective);
        card.setOnClickListener(onItemClickListener);
    }

    public Objective getObjective() {
        return objective;
    }

    /**
     * Stores only; call update afterwards to show the new objective.
     */
    public void setObjective(Objective objective) {
        this.objective = objective;
    }

    /**
     * Takes effect on the card only at the next update call.
     */
    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
