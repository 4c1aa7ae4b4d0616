/*
 * Defines how the goal detail screen and its presenter talk to each other. The presenter loads a
 * goal by id and pushes its title, counts, colors and progress into the view. It also tells the
 * view which action to offer. The view sends button taps back as purchase, test or activation
 * requests, and opens whichever follow-up screen the presenter asks for.
 */
package com.solbefen.bwom.presentation.objectives.purchase;

import android.support.annotation.ColorInt;

import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface ObjectivePurchaseContract {

    public interface View extends BaseView<Presenter> {

        void showObjectiveTitle(String title);
        void showWeeks(int weeks);
        void showObjectiveDescription(String description);
        void showExcercises(int excercises);
        void showBackgroundColor(@ColorInt int bw_medium_green);
        void showMediumColor(@ColorInt int bwWomen);
        void showDarkColor(@ColorInt int bwWomenDark);
        /**
         * Receives the monthly price as a double, and the fragment formats it through a string
         * resource.
         */
        void showBuyButton(double pricePerMonth);
        void hideBuyButton();
        /**
         * Takes the test id so the view can hand it back when the chat is tapped.
         */
        void showChat(String testId);
        void hideChat();
        void showProgress(Objective objective);
        void openTest(String testId);
        void showActivateGoal(String id);
        void showActivationSuccess();
        void openGoalPurchases(String id);
        void openSubscriptions(String currentId);
    }

    public interface Presenter extends BasePresenter {
        void loadObjective(String objective);
        void doPurchase(String objectiveId);
        void startTest(String id);
        void activateGoal(String id);
    }
}
