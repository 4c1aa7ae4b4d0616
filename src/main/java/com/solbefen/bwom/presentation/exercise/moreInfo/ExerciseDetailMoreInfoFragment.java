/*
 * Shows an exercise's description as HTML and, when the exercise has one, a tappable entry for its
 * intro audio with a formatted duration. configView binds the views, settles on an identifier from
 * the arguments and asks the presenter to load it. The presenter then calls showDescription and
 * either showAudioIntro or hideAudioIntro. Tapping the intro entry asks the enclosing
 * ExerciseDetailFragment to open the audio player on the WHY track.
 */
package com.solbefen.bwom.presentation.exercise.moreInfo;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.enums.AudioType;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.exercise.ExerciseDetailFragment;

import java.util.Calendar;

public class ExerciseDetailMoreInfoFragment extends BaseFragment<ExerciseDetailMoreInfoContract.Presenter>
    implements ExerciseDetailMoreInfoContract.View, View.OnClickListener {

    private static final String ARG_IDENTIFIER = "identifier";

    private String currentId;
    private TextView description;
    private TextView introDuration;
    private RelativeLayout intro;

    public static ExerciseDetailMoreInfoFragment newInstance(final String identifier) {
        Bundle args = new Bundle();
        args.putString(ARG_IDENTIFIER, identifier);
        ExerciseDetailMoreInfoFragment fragment = new ExerciseDetailMoreInfoFragment();
        // The field is set as well as the Bundle. A fragment recreated by the system gets back
        // only its arguments, so the Bundle copy is the one that persists.
        fragment.currentId = identifier;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_more_info;
    }

    @Override
    protected void configView(final View view) {
        this.description = $(R.id.info);
        this.introDuration = $(R.id.why_audio_duration);
        this.intro = $(R.id.why_audio);
        this.intro.setOnClickListener(this);

        if (getArguments() != null) {
            // If the key is absent, the value given at construction is kept.
            this.currentId = getArguments().getString(ARG_IDENTIFIER, this.currentId);
        }
        // The presenter must already be set through setPresenter by this point, because loading
        // starts as soon as the view is configured.
        this.presenter.loadExercise(this.currentId);
    }

    /**
     * Takes a duration in seconds. It zeroes the minute and second fields of the current time and
     * adds the duration, then prints it as m:ss, so 95 becomes 1:35. The pattern has no hour
     * field, so 3700 seconds reads 1:40.
     */
    private String getAudioTime(final int time) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.SECOND, time);

        return BZUtils.dateToString(calendar.getTime(), "m:ss")
            + " " + getString(R.string.exercise_detail_minutes);
    }

    @Override
    public void configToolbar() {

    }

    @Override
    public void setPresenter(final ExerciseDetailMoreInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDescription(final String description) {
        // The text is parsed as HTML, so markup in the description is rendered rather than shown
        // literally.
        this.description.setText(Html.fromHtml(description));
    }

    @Override
    public void showAudioIntro(final int durationTime) {
        this.intro.setVisibility(View.VISIBLE);
        this.introDuration.setText(getAudioTime(durationTime));
    }

    @Override
    public void hideAudioIntro() {
        this.intro.setVisibility(View.GONE);
    }

    @Override
    public void onClick(final View view) {
        // Only the intro entry has this fragment as its click listener.
        switch (view.getId()) {
            case R.id.why_audio:
                getExercisesParent().showAudioPlayer(AudioType.WHY);
                break;
        }
    }

    private ExerciseDetailFragment getExercisesParent() {
        return (ExerciseDetailFragment) getParent();
    }
}
