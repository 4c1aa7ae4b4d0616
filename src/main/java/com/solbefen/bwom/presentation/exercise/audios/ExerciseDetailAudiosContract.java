/*
 * Contract for the audio list: the presenter looks up an exercise by id and the view shows each
 * audio's duration.
 */
package com.solbefen.bwom.presentation.exercise.audios;

import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface ExerciseDetailAudiosContract {

    interface Presenter extends BasePresenter {
       void loadExercise(String id);
    }

    interface View extends BaseView<Presenter> {
        void showPositionAudio(int duration);
        void showPatternAudio(int duration);
    }
}
