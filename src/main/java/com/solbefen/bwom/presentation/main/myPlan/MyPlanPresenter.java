/*
 * Presenter for the plan screen: it starts repository and controller fetches, shows a progress
 * dialog during each request, and pushes the results into the view or reports errors through the
 * activity. The timeline comes in two steps. loadTimeline replaces the whole list, and
 * loadNextTimelineDay appends the day after the last one stored in planRealmRepository. Each day
 * becomes a date separator plus one HomeItem per entry, and every item is stored as it is added to
 * the view. Goals are refetched from ObjectivesController, and a goal's state decides whether to
 * offer pause, activation or purchase. The loading flag is shared by both timeline loads and keeps
 * next-day requests from overlapping.
 */
package com.solbefen.bwom.presentation.main.myPlan;

import android.text.TextUtils;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.controllers.PlanRealmRepository;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.Exploration;
import com.solbefen.bwom.domain.models.realm.GenericItemTimeLine;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.ObjExercise;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.domain.models.realm.Practice;
import com.solbefen.bwom.domain.models.realm.TimelineItem;
import com.solbefen.bwom.domain.models.realm.TimelineMessage;
import com.solbefen.bwom.enums.TimelineItemType;
import com.solbefen.bwom.presentation.base.BaseActivity;

import java.util.Iterator;
import java.util.List;

public class MyPlanPresenter implements MyPlanContract.Presenter {

    /**
     * Local store that supplies the last timeline day and knowledge by id, and receives every
     * HomeItem that is added to the view.
     */
    private PlanRealmRepository planRealmRepository = new PlanRealmRepository();
    private MyPlanRepository myPlanRepository = new MyPlanRepository();
    private MyPlanContract.View view;
    private BaseActivity activity;
    /**
     * Set before a timeline request and cleared in its callback; only loadNextTimelineDay checks
     * it before starting.
     */
    private boolean loading;

    public MyPlanPresenter(BaseActivity activity, MyPlanContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
        // Any missing user, purchases or message, or an exception from these getters, leaves the
        // price as the empty string.
        String price = "";
        try {
            if (UserController.getUser() != null && UserController.getUser().getPurchases() != null && UserController.getUser().getPurchases().getMessage() != null) {
                price = UserController.getUser().getPurchases().getMessage();
            }
        } catch (Exception e) {
        }
        view.showPurchasePrice(price);
    }

    /**
     * Hides the goal test first, so neither list is shown with the test overlay still visible.
     */
    @Override
    public void prepareView(boolean shouldShowObjectives) {
        view.hideGoalTest();
        if (shouldShowObjectives) {
            view.showGoals();
        } else {
            view.showTimeline();
        }
    }

    @Override
    public void loadTimeline() {
        view.hideGoalTest();
        activity.showProgressDialog();
        loading = true;

        myPlanRepository.fetchTimeline(activity).continueWith(task -> {
            // The dialog and the flag are reset before the outcome is checked, so they are cleared
            // on failure as well.
            activity.dismissProgressDialog();
            loading = false;

            if (task.getError() == null && task.isCompleted()) {
                // The list is cleared only on success, so a failed refresh keeps the previous
                // timeline.
                view.clearTimeline();
                List<TimelineItem> homeItemList = task.getResult();
                prepareTimeline(homeItemList);
            } else {
                activity.showError(task.getError().getMessage());
            }

            return null;
        });
    }

    @Override
    public void loadNextTimelineDay() {
        TimelineItem lastTimeLine = planRealmRepository.getLastTimeLine();
        // Nothing is fetched when no day is stored, when the stored day is the last one, or while
        // another timeline request runs.
        if (lastTimeLine != null && !lastTimeLine.isLastDay() && !loading) {
            activity.showProgressDialog();
            loading = true;
            myPlanRepository.fetchSingleDay(activity, lastTimeLine.getNextDayPosition()).continueWith(task -> {
                activity.dismissProgressDialog();
                loading = false;

                // On failure nothing is shown; only the dialog and the flag are reset.
                if (task.getError() == null && task.isCompleted()) {
                    TimelineItem timeLine = task.getResult();
                    prepareTimelineItemForList(timeLine);
                }
                return null;
            });
        }
    }

    @Override
    public void loadKnowledge(String id) {
        activity.showProgressDialog();
        // The knowledge is first looked up locally by id, and its fetched version supplies the
        // share URL.
        myPlanRepository.fetchKnowledge(planRealmRepository.getKnowledgeForId(id)).continueWith(task -> {
            activity.dismissProgressDialog();

            if (task.getError() == null && task.isCompleted()) {
                Knowledge knowledge = task.getResult();
                view.showShare(knowledge.getShareUrl());
            } else {
                activity.showError(task.getError().getMessage());
            }

            return null;
        });
    }

    @Override
    public void loadGoals() {
        view.hideGoalTest();
        view.clearGoals();
        // The cache is cleared before the forced fetch, so the stored list read in the callback
        // comes from this request.
        ObjectivesController.clearObjectives();

        activity.showProgressDialog();
        ObjectivesController.getObjectives(activity, true).continueWith(task -> {
            activity.dismissProgressDialog();

            if (task.getError() == null && task.isCompleted()) {
                // An empty or null result string means the goals can be listed from storage; any
                // other string is handed to the goal test view.
                if (TextUtils.isEmpty(task.getResult())) {
                    Iterator iterator = ObjectivesController.getStoredObjectives().iterator();
                    while (iterator.hasNext()) {
                        view.addGoal((Objective) iterator.next());
                    }
                } else {
                    view.showGoalTest(task.getResult());
                }
            } else {
                activity.showError(task.getError().getMessage());
            }

            return null;
        });
    }

    @Override
    public void loadGoalDetail(String goalId) {
        // isActive is checked first, so an objective that reports both active and paused gets the
        // pause alert; one that is neither opens the purchase flow.
        Objective objective = ObjectivesController.getObjectiveForId(goalId);
        if (objective.isActive()) {
            view.showPauseAlert(goalId);
        } else if (objective.isPaused()) {
            view.showActivateAlert(goalId);
        } else {
            view.openPurchaseGoal(goalId);
        }
    }

    @Override
    public void activePauseGoal(String goalId, boolean active) {
        activity.showProgressDialog();
        // On failure a fixed string resource is shown instead of the task's error message.
        ObjectivesController.activateObjective(activity, goalId, active).continueWith(task -> {
            activity.dismissProgressDialog();

            if (task.getError() == null && task.isCompleted()) {
                //Reload goals with new state.
                loadGoals();
            } else {
                activity.showError(activity.getString(R.string.objectives_api_post_error));
            }

            return null;
        });
    }

    /**
     * A null list adds nothing and does not call finishLoadTimeLine.
     */
    private void prepareTimeline(List<TimelineItem> timeLines) {
        if (timeLines != null) {
            for (TimelineItem timeLine : timeLines) {
                prepareTimelineItemForList(timeLine);
            }

            view.finishLoadTimeLine();
        }
    }

    private void prepareTimelineItemForList(TimelineItem timeLine) {
        // The separator holds only the day's date and is added only when the day has at least one
        // entry, so empty days leave no separator.
        HomeItem dateSeparator = new HomeItem();
        dateSeparator.setDate(timeLine.getDate());
        if (timeLine.getItems() != null && !timeLine.getItems().isEmpty()) {
            planRealmRepository.storeHomeItem(dateSeparator);
            view.addTimelineItem(dateSeparator);
        }

        // A null item list stops here; an empty list just skips the loop.
        if (timeLine.getItems() == null) {
            return;
        }

        for (GenericItemTimeLine genericItemTimeLine : timeLine.getItems()) {

            HomeItem item = new HomeItem();
            // message, sale and sales all read the payload stored under TimelineItemType.message.
            // A type not listed here still yields an empty HomeItem that is stored and added.
            switch (genericItemTimeLine.getItemType()) {
                case habit:
                    item.setHabit((Habit) genericItemTimeLine.getItemByType(TimelineItemType.habit));
                    break;

                case message:
                case sale:
                case sales:
                    item.setMessage((TimelineMessage) genericItemTimeLine.getItemByType(TimelineItemType.message));
                    break;

                case exercise:
                    item.setExercise((ObjExercise) genericItemTimeLine.getItemByType(TimelineItemType.exercise));
                    break;

                case knowledge:
                    item.setKnowledge((Knowledge) genericItemTimeLine.getItemByType(TimelineItemType.knowledge));
                    break;

                case curiosity:
                    item.setCuriosity((Curiosity) genericItemTimeLine.getItemByType(TimelineItemType.curiosity));
                    break;

                case practice:
                    item.setPractice((Practice) genericItemTimeLine.getItemByType(TimelineItemType.practice));
                    break;

                case exploration:
                    item.setExploration((Exploration) genericItemTimeLine.getItemByType(TimelineItemType.exploration));
                    break;
            }

            // Items are stored in the same order they reach the view.
            planRealmRepository.storeHomeItem(item);
            view.addTimelineItem(item);
        }
    }


}
