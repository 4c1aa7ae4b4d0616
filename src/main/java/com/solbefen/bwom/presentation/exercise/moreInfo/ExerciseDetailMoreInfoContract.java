/*
 * Pairs the more-info view with its presenter: the presenter loads an exercise by identifier and
 * calls back to show the description and to show or hide the intro audio entry.
 */
package com.solbefen.bwom.presentation.exercise.moreInfo;

import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface ExerciseDetailMoreInfoContract {

    interface Presenter extends BasePresenter {
        void loadExercise(String exerciseId);
    }

    interface View extends BaseView<Presenter> {
        void showDescription(String description);
        void showAudioIntro(int durationTime);
        void hideAudioIntro();
    }
}
