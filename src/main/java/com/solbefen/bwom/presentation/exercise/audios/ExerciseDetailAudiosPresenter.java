/*
 * Reads an exercise's audio durations synchronously through ExercisesController by its identifier
 * and passes them to the audio list view.
 */
package com.solbefen.bwom.presentation.exercise.audios;

import com.solbefen.bwom.domain.controllers.ExercisesController;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ExerciseDetailAudiosPresenter implements ExerciseDetailAudiosContract.Presenter {

    private ExerciseDetailAudiosContract.View view;
    private BaseActivity activity;

    public ExerciseDetailAudiosPresenter(BaseActivity activity, ExerciseDetailAudiosContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadExercise(String id) {
            ObjExercise exercise = ExercisesController.getExercisesForIdentifier(id);

            // Each duration is sent only when that audio exists; when one is missing, its TextView
            // keeps whatever text the layout gave it.
            if(exercise.getAudio().getPosition() != null)
                view.showPositionAudio(exercise.getAudio().getPosition().durationTime());

            if(exercise.getAudio().getPattern() != null)
                view.showPatternAudio(exercise.getAudio().getPattern().durationTime());

    }

}
