/*
 * Holds one objective and turns it into view calls. loadObjective reads the objective from the
 * controller, then fills the header and details via prepareDetails and the list via prepareOthers.
 * Tab, play/pause and dialog actions reuse the same field afterwards. Every method besides start
 * dereferences objective, so loadObjective must run first.
 */
package com.solbefen.bwom.presentation.objectives.detail;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.utils.BWColorUtils;

public class ObjectiveDetailPresenter implements ObjectiveDetailContract.Presenter {

    private BaseActivity activity;
    private ObjectiveDetailContract.View view;

    /**
     * Null until loadObjective runs; replaced with a fresh read after a successful pause.
     */
    private Objective objective;

    public ObjectiveDetailPresenter(BaseActivity activity, ObjectiveDetailContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadObjective(String currentId) {
        // Loads the stored objective and fills both tabs.
        objective = ObjectivesController.getObjectiveForId(currentId);

        // prepareOthers appends list items and runs only here; calling loadObjective again would
        // add every item a second time.
        prepareDetails();
        prepareOthers();
    }

    private void prepareDetails(){
        view.showTitle(objective.getTitle());
        view.showWeeks(objective.getWeeks());
        view.showProgress(objective);
        view.showNumExercises(objective.getNumExercises());
        view.showLightColor(ObjectivesController.getObjectiveBaseColor(objective));
        // The right tab gets a lighter version of the base color, while showDarkColor gives the
        // left tab the dark color.
        view.showMediumColor(BWColorUtils.getLightColorFromColor(ObjectivesController.getObjectiveBaseColor(objective)));
        view.showDarkColor(ObjectivesController.getObjectiveDarkColor(objective));
        if (objective.isActive()){
            view.showPause();
        } else {
            view.showPlay();
        }

        view.showProgressArticles(6);
        view.showProgressExercises(10);
        view.showProgressMinutes(27);

        // Ends by selecting the details tab, so every redraw, including the one after a pause,
        // returns to that tab.
        loadObjectiveDetails();
    }

    private void prepareOthers(){
        if (objective.getExercises()!=null){
            // Exercises are sorted by their order field, while habits and curiosities keep their
            // stored order. The list therefore shows all exercises, then habits, then curiosities.
            for (ObjExercise exercise: objective.getExercises().sort("order")) {
                HomeItem item = new HomeItem();
                item.setExercise(exercise);
                view.addOtherItem(item);
            }
        }

        if (objective.getHabits()!=null){
            for (Habit habit: objective.getHabits()) {
                HomeItem item = new HomeItem();
                item.setHabit(habit);
                view.addOtherItem(item);
            }
        }

        if (objective.getCuriosities()!=null){
            for (Curiosity curiosity: objective.getCuriosities()) {
                HomeItem item = new HomeItem();
                item.setCuriosity(curiosity);
                view.addOtherItem(item);
            }
        }
    }

    @Override
    public void loadObjectiveDetails() {
        view.showDetails();
        // The first color goes to the left tab and the second to the right, so the selected tab
        // gets the dark color.
        view.showTabSelected(ObjectivesController.getObjectiveDarkColor(objective), BWColorUtils.getLightColorFromColor(ObjectivesController.getObjectiveBaseColor(objective)));
    }

    @Override
    public void loadObjectiveOther() {
        view.showOthers();
        view.showTabSelected(BWColorUtils.getLightColorFromColor(ObjectivesController.getObjectiveBaseColor(objective)), ObjectivesController.getObjectiveDarkColor(objective));
    }

    @Override
    public void prepareActivation() {
        // An active objective asks for confirmation to pause; an inactive one asks to activate.
        if (objective.isActive()){
            view.showPauseAlert();
        } else {
            view.showActivateAlert();
        }
    }

    @Override
    public void activePauseGoal(boolean activePause) {
        // Shown before the request and dismissed first in the callback, so it closes on both
        // success and error.
        activity.showProgressDialog();

        ObjectivesController.activateObjective(activity, objective.getId(), activePause).continueWith(task -> {

            activity.dismissProgressDialog();
            if (task.getError() == null && task.isCompleted()){

                if (activePause) {

                    view.showActivationSuccess();

                } else {
                    // Re-reads by id so the header shows the new active state. prepareOthers is
                    // not repeated, so the list is untouched.
                    objective = ObjectivesController.getObjectiveForId(objective.getId());
                    prepareDetails();
                }

            } else {
                // Errors show a fixed string resource, not the task's own message.
                activity.showError(activity.getString(R.string.objectives_api_post_error));
            }

            return null;
        });
    }

}
