/*
 * Loads an exercise's details asynchronously and pushes the result to the detail view. A progress
 * dialog is shown while loading. On success the view gets the image, the title and then the audio
 * list; on failure the activity shows the error message.
 */
package com.solbefen.bwom.presentation.exercise;

import com.solbefen.bwom.domain.controllers.ExercisesController;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ExerciseDetailPresenter implements ExerciseDetailContract.Presenter {

    private ExerciseDetailContract.View view;
    private BaseActivity activity;

    public ExerciseDetailPresenter(BaseActivity activity, ExerciseDetailContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadExercise(String id) {
        activity.showProgressDialog();
        ExercisesController.fetchExercisesDetail(activity, id)
                .continueWith(task -> {
                    // The dialog is dismissed before branching, so it closes on both success and
                    // failure.
                    this.activity.dismissProgressDialog();

                    // Success needs both no error and a completed task; any other outcome goes to
                    // the error branch.
                    if(task.getError() == null && task.isCompleted()) {
                        prepareView(task.getResult());
                    }else {
                        activity.showError(task.getError().getMessage());
                    }

                    return null;
                });
    }

    /**
     * The image is optional and skipped when absent, but the title and audio list are always
     * shown; showAudios is what loads the first child fragment.
     */
    private void prepareView(ObjExercise exercise) {
        if (exercise.getNormalImage() != null)
            view.showImage(exercise.getNormalImage().getUrl());
        view.showTitle(exercise.getName());
        view.showAudios();
    }
}
