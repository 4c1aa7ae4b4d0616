/*
 * Declares the two sides of the plan screen, which switches between a day-by-day timeline and a
 * list of goals. The presenter takes load and goal actions. The view takes add, remove and clear
 * calls for each list, so the presenter builds list contents one item at a time, plus alert,
 * navigation, sharing and price requests.
 */
package com.solbefen.bwom.presentation.main.myPlan;

import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.base.BaseView;

public interface MyPlanContract {
    interface Presenter extends BasePresenter {
        void loadTimeline();
        void loadGoals();
        void loadNextTimelineDay();
        void loadKnowledge(String articleId);
        void loadGoalDetail(String objectiveId);
        /**
         * In the fragment, true comes from the activate option and false from either pause option.
         */
        void activePauseGoal(String objectiveId, boolean active);
        void prepareView(boolean openGoals);
    }

    interface View extends BaseView<Presenter> {
        void showTimeline();
        void addTimelineItem(HomeItem item);
        void finishLoadTimeLine();
        void removeTimelineItem(HomeItem item);
        void clearTimeline();
        void showGoals();
        void addGoal(Objective goal);
        void removeGoal(Objective goal);
        void clearGoals();
        void showGoalTest(String objectiveId);
        void hideGoalTest();
        void openPurchaseGoal(String objectiveId);
        void openGoalDetail(String objectiveId);
        void showActivateAlert(String goalId);
        void showPauseAlert(String goalId);
        void showActivationSuccess(String alertMessage);
        void showShare(String text);
        void showPurchasePrice(String price);
    }
}
