/*
 * Fetches the purchase options for a goal asynchronously and formats them for the plan purchase
 * view. A progress dialog covers the request. On success, the plan's texts and price and the first
 * subscription's monthly price become display strings.
 */
package com.solbefen.bwom.presentation.objectives.purchasePlan;

import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.GoalPurchaseResponse;
import com.solbefen.bwom.domain.controllers.PurchasesController;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class PurchasePlanPresenter implements PurchasePlanContract.Presenter {
    private BaseActivity activity;
    private PurchasePlanContract.View view;

    public PurchasePlanPresenter(BaseActivity activity, PurchasePlanContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadObjectivePurchase(String currentId) {
        activity.showProgressDialog();
        PurchasesController.getPurchasesForGoal(activity, currentId).continueWith(task -> {
            // Dismissed before the outcome is checked, so the dialog closes on success and failure
            // alike.
            activity.dismissProgressDialog();
            if (task.getError() == null && task.isCompleted()) {
                prepareView(currentId, task.getResult());
            } else {
                activity.showError(task.getError().getMessage());
            }

            return null;
        });
    }

    private void prepareView(String currentId, GoalPurchaseResponse result) {
        view.showMotivational(result.getPlan().getMotivationalText());
        view.showGoalTitle(result.getPlan().getTitle());
        // Appending an empty string turns the price into text before it fills the resource
        // placeholder.
        view.showPlanPrice(activity.getString(R.string.buyplan_price, result.getPlan().getPrice() + ""));
        // Only the first subscription in the response is shown, and its monthly price goes to the
        // format as a number.
        view.showSubscriptionPrice(
                activity.getString(R.string.buyplan_subscription_price, result.getSubscriptions().get(0).getPricePerMonth()),
                currentId);
    }
}
