/*
 * Fetches objectives through the controller and decides what the view shows. An empty result
 * string means the stored objectives are ready to list; any non-empty result is handed to
 * showTest, which leaves the screen.
 */
package com.solbefen.bwom.presentation.objectives;

import android.text.TextUtils;

import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BaseActivity;

import io.realm.RealmResults;

public class ObjectivesPresenter implements ObjectivesContract.Presenter {

    private BaseActivity activity;
    private ObjectivesContract.View view;

    public ObjectivesPresenter(BaseActivity activity, ObjectivesContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
        loadObjectives();
    }

    @Override
    public void loadObjectives() {
        // Every outcome comes from the same task: the result string chooses between the list and
        // the redirect, and an error shows its message through the activity.
        ObjectivesController.getObjectives(activity, true).continueWith(task -> {
            if (task.getError() == null && task.isCompleted()){
                if (TextUtils.isEmpty(task.getResult())){
                    RealmResults<Objective> objectives = ObjectivesController.getStoredObjectives();
                    view.showObjectives(objectives);
                } else {
                    view.showTest(task.getResult());
                }
            } else {
                activity.showError(task.getError().getMessage());
            }
            return null;
        });
    }

    @Override
    public void loadObjectiveDetail(String objectiveId) {
        view.openObjectiveDetail(objectiveId);
    }

}
