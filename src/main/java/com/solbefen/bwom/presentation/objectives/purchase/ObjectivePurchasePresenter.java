/*
 * Decides what the goal detail screen shows and turns its button taps into navigation or an
 * activation request. loadObjective looks the goal up through ObjectivesController. For a found
 * goal it fills text, colors and progress, then picks one action: the test chat, an immediate jump
 * to plan purchase, a subscription buy button, or activation. Activation runs asynchronously
 * behind a progress dialog and ends the screen on success.
 */
package com.solbefen.bwom.presentation.objectives.purchase;

import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ObjectivePurchasePresenter implements ObjectivePurchaseContract.Presenter {

    private BaseActivity activity;
    private ObjectivePurchaseContract.View view;

    public ObjectivePurchasePresenter(BaseActivity activity, ObjectivePurchaseContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadObjective(String objective) {
        prepareObjectiveView(ObjectivesController.getObjectiveForId(objective));
    }

    private void prepareObjectiveView(Objective objective) {
        // An unknown id gives null and leaves the view untouched, with no error shown.
        if (objective != null) {
            view.showObjectiveTitle(objective.getTitle());
            view.showWeeks(objective.getWeeks());
            view.showObjectiveDescription(objective.getDescription());
            view.showExcercises(objective.getNumExercises());
            view.showBackgroundColor(ObjectivesController.getObjectiveBaseColor(objective));
            view.showMediumColor(ObjectivesController.getObjectiveMediumColor(objective));
            view.showDarkColor(ObjectivesController.getObjectiveDarkColor(objective));
            view.showProgress(objective);
            // Chat is hidden first, so the branches below only need to show it when the test is
            // still pending.
            view.hideChat();
            if (!objective.isTestCompleted()) {
                // Test still pending: offer it through the chat
                view.showChat(objective.getTestId());
                view.hideBuyButton();
            } else {
                // Once the test is done: an unbought non-subscription goal opens plan purchase
                // right away, an unbought subscription goal shows the user's monthly price, and a
                // bought goal offers activation.
                if (!ObjectivesController.isObjectiveBought(objective.getId())) {
                    if (!objective.isSubscriptionType()) {
                        // Because this navigation happens during load, it repeats every time
                        // loadObjective runs for such a goal, including reloads from
                        // onActivityResult.
                        view.openGoalPurchases(objective.getId());
                    } else {
                        view.showBuyButton(UserController.getUser().getPurchases().getPricePerMonth());
                    }
                } else {
                    view.showActivateGoal(objective.getId());
                }
            }
        }
    }

    @Override
    public void doPurchase(String objectiveId) {
        view.openSubscriptions(objectiveId);
    }

    @Override
    public void startTest(String id) {
        view.openTest(id);
    }

    @Override
    public void activateGoal(String id) {
        // The dialog is shown before the asynchronous call and dismissed in both branches of the
        // continuation.
        activity.showProgressDialog();
        ObjectivesController.activateObjective(activity, id, true).continueWith(task -> {

            // Success needs both no error and a completed task; anything else takes the error
            // path.
            if (task.getError() == null && task.isCompleted()) {
                activity.dismissProgressDialog(true);
                view.showActivationSuccess();
            } else {
                activity.dismissProgressDialog(false);
                activity.showError(task.getError().getMessage());
            }

            return null;
        });

    }

}
