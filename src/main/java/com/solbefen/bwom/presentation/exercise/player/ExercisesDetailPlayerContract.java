/*
 * Pairs the audio player view with a presenter whose only job is to record that an exercise was
 * completed. The view needs no callbacks.
 */
package com.solbefen.bwom.presentation.exercise.player;

import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface ExercisesDetailPlayerContract {
    interface Presenter extends BasePresenter {
        void completeExercise(String exerciseId);
    }

    interface View extends BaseView<Presenter> {

    }
}
