/*
 * Looks up the exercise through ExercisesController and pushes its description to the view. If the
 * exercise's audio has an intro, the intro entry is shown with its duration; otherwise it is
 * hidden. start does nothing, and all the work happens in loadExercise.
 */
package com.solbefen.bwom.presentation.exercise.moreInfo;

import com.solbefen.bwom.domain.controllers.ExercisesController;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ExerciseDetailMoreInfoPresenter implements ExerciseDetailMoreInfoContract.Presenter {

    private BaseActivity activity;
    private ExerciseDetailMoreInfoContract.View view;

    public ExerciseDetailMoreInfoPresenter(BaseActivity activity, ExerciseDetailMoreInfoContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadExercise(final String exerciseId) {
        ObjExercise exercise = ExercisesController.getExercisesForIdentifier(exerciseId);
        this.view.showDescription(exercise.getDescription());
        if (exercise.getAudio().getIntro() != null) {
            this.view.showAudioIntro(exercise.getAudio().getIntro().durationTime());
        } else {
            this.view.hideAudioIntro();
        }
    }
}
