/*
 * Defines how the plan purchase screen and its presenter talk: the presenter fetches purchase
 * options for a goal id and hands the view ready-formatted texts, with the subscription price
 * paired with its goal id.
 */
package com.solbefen.bwom.presentation.objectives.purchasePlan;

import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface PurchasePlanContract {

    public interface View extends BaseView<Presenter> {

        void showMotivational(String motivational);
        void showGoalTitle(String goalTitle);
        void showPlanPrice(String planPrice);
        void showSubscriptionPrice(String subscriptionPrice, String goalId);
    }

    public interface Presenter extends BasePresenter {
        void loadObjectivePurchase(String goalId);
    }
}
