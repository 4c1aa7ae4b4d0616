/*
 * Lists an exercise's position and pattern audios with their durations, and forwards taps to the
 * parent detail fragment. The parent creates it with an id and injects its presenter before
 * loading it. configView binds the views, reads the id and asks the presenter for the durations. A
 * button tap calls the parent's showAudioPlayer, which replaces this fragment with the player.
 */
package com.solbefen.bwom.presentation.exercise.audios;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.enums.AudioType;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.exercise.ExerciseDetailFragment;

import java.util.Calendar;

public class ExerciseDetailAudiosFragment extends BaseFragment<ExerciseDetailAudiosContract.Presenter> implements ExerciseDetailAudiosContract.View, View.OnClickListener {

    public static ExerciseDetailAudiosFragment newInstance(String currentId) {

        Bundle args = new Bundle();
        ExerciseDetailAudiosFragment fragment = new ExerciseDetailAudiosFragment();
        args.putString("currentId", currentId);
        fragment.setArguments(args);
        return fragment;
    }

    private String currentId;

    //UI
    private TextView positionDuration;
    private TextView patternDuration;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_audio_exercises;
    }

    @Override
    protected boolean statusBarEnabled() {
        return false;
    }

    @Override
    protected void configView(View view) {
        // Views are bound first because loadExercise calls showPositionAudio and showPatternAudio
        // synchronously, and those write to the TextViews.
        setUpView();
        // No null check on presenter here, so setPresenter must be called before the fragment's
        // view is configured.
        currentId = getArguments().getString("currentId");
        presenter.loadExercise(currentId);
    }

    private void setUpView() {
        positionDuration = $(R.id.posture_audio_duration);
        patternDuration = $(R.id.minutes_exercise_audio);

        $(R.id.exercise_audio_button).setOnClickListener(this);
        $(R.id.posture_audio_button).setOnClickListener(this);
    }

    @Override
    public void configToolbar() {

    }

    /**
     * Formats a duration in seconds as "m:ss" followed by a localized minutes label; the hour
     * field is not shown, so 3600 seconds or more wraps around.
     */
    private String getAudioTime(int duration) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // With minute and second zeroed, adding 125 seconds gives minute 2 and second 5, which
        // formats as "2:05".
        cal.add(Calendar.SECOND, duration);
        return BZUtils.dateToString(cal.getTime(), "m:ss") + " " + getString(R.string.exercise_detail_minutes);
    }

    /**
     * getParent returns the fragment set by the parent's loadChildFragment; the cast assumes that
     * parent is an ExerciseDetailFragment.
     */
    private ExerciseDetailFragment getExercisesParent() {
        return (ExerciseDetailFragment)getParent();
    }

    @Override
    public void setPresenter(ExerciseDetailAudiosContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPositionAudio(int duration) {
        positionDuration.setText(getAudioTime(duration));
    }

    @Override
    public void showPatternAudio(int duration) {
        patternDuration.setText(getAudioTime(duration));
    }

    /**
     * The exercise button opens the EXERCISE audio and the posture button the POSTURE audio; other
     * view ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exercise_audio_button:
                getExercisesParent().showAudioPlayer(AudioType.EXERCISE);
                break;
            case R.id.posture_audio_button:
                getExercisesParent().showAudioPlayer(AudioType.POSTURE);
                break;
        }
    }
}
