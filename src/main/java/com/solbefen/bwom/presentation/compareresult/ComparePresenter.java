/*
 * Fetches symptom results behind a progress dialog and feeds the first result into the comparison
 * view. loadSymptoms shows the dialog and dismisses it when the Bolts task finishes. It then
 * either fills the view through prepareView or reports the task's error through the activity.
 */
package com.solbefen.bwom.presentation.compareresult;

import bolts.Continuation;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.SymptomsController;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.domain.models.realm.SymptomItem;
import com.solbefen.bwom.domain.models.realm.SymptomResult;
import com.solbefen.bwom.presentation.base.BaseActivity;

import java.util.List;

public class ComparePresenter implements CompareContract.Presenter {

    private CompareContract.View view;
    private BaseActivity activity;

    public ComparePresenter(BaseActivity activity, CompareContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadSymptoms() {
        activity.showProgressDialog();
        SymptomsController.fetchSymptoms(activity).continueWith((Continuation<List<SymptomResult>, Object>) task -> {

        activity.dismissProgressDialog();

            // Success needs both a null error and a completed task.
            if (task.getError() == null && task.isCompleted()) {
                prepareView(task.getResult());
            } else {
                activity.showError(task.getError().getMessage(), true);
            }

            return null;
        });
    }

    private void prepareView(List<SymptomResult> results) {

        // A null or empty list leaves the view untouched, so the previous items stay on screen.
        if (results != null && !results.isEmpty()) {
            view.clearSymptoms();

            view.showDescription(activity.getString(R.string.comparation_description, UserController.getUser().getFirstName()));

            // Only the first result is shown. With three results, for example, the second and
            // third are ignored entirely.
            SymptomResult result = results.get(0);

            view.showSwitchLabel(result.getVitalMomentLabel());
            view.showRepeatTest(result.getTestId());

            if (result.getSymptoms() != null) {

                for (SymptomItem item : result.getSymptoms()) {
                    view.addItem(item);
                }
            }

            // One refresh after all addItem calls, since addItem itself does not notify the
            // adapter.
            view.refreshList();
        }
    }
}
