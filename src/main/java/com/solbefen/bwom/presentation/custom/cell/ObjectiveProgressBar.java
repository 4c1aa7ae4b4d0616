/*
 * Draws an objective's timeline as a row of small colored circles, one per week boundary, with a
 * dark line across them whose length matches the days completed. setObjective stores the objective
 * and runs update straight away. update clears and rebuilds the circles through runnables posted
 * to the weeks container, because spacing and line length depend on its measured width. The posted
 * steps run in the order they were queued: clear, then each circle, then the line.
 */
package com.solbefen.bwom.presentation.custom.cell;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ObjectiveProgressBar extends LinearLayout {
    private Objective objective;
    private BaseActivity activity;

    private LinearLayout weeksContainer;
    private ImageView progress;

    public ObjectiveProgressBar(Context context) {
        super(context);
        init();
    }

    public ObjectiveProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObjectiveProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ObjectiveProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor. The cast throws ClassCastException unless the context is a
     * BaseActivity, which is kept for inflation and resources.
     */
    private void init() {
        activity = ((BaseActivity) getContext());
        activity.getLayoutInflater().inflate(R.layout.custom_objective_progress_bar, this);
        weeksContainer = (LinearLayout) findViewById(R.id.cell_objective_progress_weeks_container);
        progress = (ImageView) findViewById(R.id.objective_progress_bar);


    }

    public void update() {
        // The clear step is posted rather than run now. Circles still queued from an earlier
        // update are then added before this clear, and removed by it, instead of building up next
        // to the new ones.
        weeksContainer.post(() -> weeksContainer.removeAllViews());
        @ColorInt int objectiveBaseColor = ObjectivesController.getObjectiveBaseColor(objective);
        @ColorInt int objectiveDarkColor = ObjectivesController.getObjectiveDarkColor(objective);
        // One circle per week boundary, including the start. For example, 4 weeks with 10 total
        // days gives 5 circles and currentWeek 1, so circles 0 and 1 are dark and 2 to 4 use the
        // base color.
        final int weeks = objective.getWeeks() + 1;
        int activeDays = objective.getTotalDays();
        final int currentWeek = activeDays / 7;
        for (int i = 0; i < weeks; i++) {
            final int index = i;
            final View view = activity.getLayoutInflater().inflate(R.layout.adapter_objective_cell_progress_item, null);
            RelativeLayout weekContainer = (RelativeLayout) view.findViewById(R.id.cell_objective_progress_week_container);
            ImageView weekImage = (ImageView) view.findViewById(R.id.cell_objective_progress_week_image);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Bitmap bitmap = createRoundedBitmapForColor((i <= currentWeek) ? objectiveDarkColor : objectiveBaseColor);
            weekImage.setImageBitmap(bitmap);
            // Spacing depends on the container width, so it is computed after layout
            weeksContainer.post(() -> {
                // The width left after all circles is split evenly over the gaps. For example,
                // width 300, circle size 20 and 5 circles give (300 - 100) / 4 = 50 px as the left
                // margin of every circle after the first.
                int margin = (int) ((weeksContainer.getWidth() - (weeks * activity.getResources().getDimension(R.dimen.objective_progress_big_circle))) / ((weeks - 1)));
                if (index > 0) {
                    layoutParams.setMargins(margin, 0, 0, 0);
                }
                weekContainer.setLayoutParams(layoutParams);
                weeksContainer.addView(view);
            });
        }
        weeksContainer.post(() -> {
            double maxWidth = weeksContainer.getWidth() - (activity.getResources().getDimension(R.dimen.objective_progress_side_margin) * 2);
            // The line spans the width between the side margins, scaled by days done over total
            // days. For example, width 300 with side margin 10 gives 280; 10 days out of 4 weeks
            // (28 days) gives 280 * 10 / 28 = 100 px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (maxWidth * ((double) activeDays) / ((double) (weeks - 1) * 7)), (int) activity.getResources().getDimension(R.dimen.objective_progress_line));
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layoutParams.setMargins((int) activity.getResources().getDimension(R.dimen.objective_progress_side_margin), 0, 0, 0);
            progress.setBackgroundColor(objectiveDarkColor);
            progress.setLayoutParams(layoutParams);
        });

    }

    /**
     * Returns a square bitmap, with sides equal to the padding_10 dimension, with every pixel set
     * to the given color. ARGB_4444 stores 4 bits per channel.
     */
    private Bitmap createRoundedBitmapForColor(@ColorInt int color) {
        Bitmap output = Bitmap.createBitmap((int) activity.getResources().getDimension(R.dimen.padding_10), (int) activity.getResources().getDimension(R.dimen.padding_10),
                Bitmap.Config.ARGB_4444);
        output.eraseColor(color);
        return output;

    }

    /**
     * Redraws at once, so the objective must be non-null when passed in.
     */
    public void setObjective(Objective objective) {
        this.objective = objective;
        update();
    }
}
