/*
 * Drives the for-you screen by calling ForYouController and turning each asynchronous result into
 * view calls. Every request shows the activity's progress dialog and dismisses it first in its
 * callback. start runs loadProducts. sendSuggestion disables the input while the request runs and
 * re-enables it itself only on failure.
 */
package com.solbefen.bwom.presentation.main.foryou;

import com.bzutils.LogBZ;
import com.solbefen.bwom.domain.controllers.ForYouController;
import com.solbefen.bwom.presentation.base.BaseActivity;

public class ForYouPresenter implements ForYouContract.Presenter {

    private BaseActivity activity;
    private ForYouContract.View view;

    public ForYouPresenter(BaseActivity activity, ForYouContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
        loadProducts();
    }

    @Override
    public void loadProducts() {
        activity.showProgressDialog();
        ForYouController.getRecommendedProducts(activity).continueWith((task) -> {
            activity.dismissProgressDialog();
            // A result counts as a success only with no error and a completed task; anything else
            // goes to showError.
            if (task.getError() == null && task.isCompleted()) {
                if (task.getResult() != null) {
                    // An unanswered test switches to the post-interest panel. An answered test
                    // shows the products when at least one exists, and otherwise asks for an
                    // interest.
                    if (!task.getResult().is_test_answered()) {
                        view.showInforAfterAskedInterest();
                    } else {
                        if (task.getResult().getProducts() != null && task.getResult().getProducts().size() > 0) {
                            view.showProducts();
                            view.showSelectedProducts(task.getResult().getProducts());
                        } else {
                            view.showAskForInterest();
                        }
                    }
                } else {
                    view.showAskForInterest();
                }
                LogBZ.e("Loaded products");
            } else {
                activity.showError(task.getError().getMessage());
                LogBZ.e("Error loading products");
            }
            return null;
        });
    }

    @Override
    public void sendSuggestion(String text) {
        activity.showProgressDialog();
        view.disableEditionEditText();
        ForYouController.sendSuggestion(activity, text).continueWith((task) -> {
            activity.dismissProgressDialog();
            if (task.getError() == null && task.isCompleted()) {
                // On success the input stays disabled, and the view's dialog re-enables it.
                view.showSuggestionSuccess();
            } else {
                activity.showError(task.getError().getMessage());
                view.enableEditionEditText();
            }
            return null;
        });
    }
}
