/*
 * Records that an exercise was completed through EventController while a progress dialog is shown.
 * The dialog is dismissed in a continueWith continuation, which runs whether the tracking task
 * succeeds, fails or is cancelled. The task's result is not inspected.
 */
package com.solbefen.bwom.presentation.exercise.player;

import bolts.Continuation;
import bolts.Task;

import com.solbefen.bwom.domain.controllers.EventController;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ExerciseDetailPlayerPresenter implements ExercisesDetailPlayerContract.Presenter {

    private BaseActivity activity;
    private ExercisesDetailPlayerContract.View view;

    public ExerciseDetailPlayerPresenter(BaseActivity activity, ExercisesDetailPlayerContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void completeExercise(final String exerciseId) {
        this.activity.showProgressDialog();
        EventController.trackExercise(this.activity, exerciseId).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(final Task<Void> task) throws Exception {
                activity.dismissProgressDialog();
                return null;
            }
        });
    }
}
