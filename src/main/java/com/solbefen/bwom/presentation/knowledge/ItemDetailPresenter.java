/*
 * Builds the detail screen for one stored home item. It looks the item up by id, sends its fields
 * to the view according to which kind of content the item holds, and records a read event for it.
 * Knowledge items also fetch their full body asynchronously behind a progress dialog, and their
 * date, content and share link appear only after that. The other kinds are shown at once from the
 * stored record. The activity supplies string resources, the progress dialog and the context for
 * event tracking.
 */
package com.solbefen.bwom.presentation.knowledge;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.EventController;
import com.solbefen.bwom.domain.controllers.ObjectivesController;
import com.solbefen.bwom.domain.controllers.PlanRealmRepository;
import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.realm.Curiosity;
import com.solbefen.bwom.domain.models.realm.Habit;
import com.solbefen.bwom.domain.models.realm.Knowledge;
import com.solbefen.bwom.domain.models.realm.Practice;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.main.myPlan.MyPlanRepository;

public class ItemDetailPresenter implements ItemDetailContract.Presenter {

    private ItemDetailContract.View view;

    /**
     * Host activity, used for string formatting, for showing and dismissing the progress dialog,
     * and as the context passed when sending events.
     */
    private BaseActivity activity;

    private PlanRealmRepository planRealmRepository = new PlanRealmRepository();

    private MyPlanRepository myPlanRepository = new MyPlanRepository();

    private EventController eventController = new EventController();

    public ItemDetailPresenter(BaseActivity activity, ItemDetailContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadItemInfo(long id) {
        // An unknown id yields null, and the method then does nothing, so no event is sent.
        HomeItem item = planRealmRepository.getHomeItemForId(id);
        if (item != null) {
            // These stay empty strings if the item holds none of the four kinds, and an event with
            // an empty name and id is still sent.
            String event_name = "";
            String id_entity = "";
            // The checks are independent, not else-if. If several kinds are set, each is rendered
            // in turn, and the last one set decides the event, in the order knowledge, habit,
            // curiosity, practice.
            if (item.getKnowledge() != null) {
                prepareKnowledge(item.getKnowledge());
                event_name = "post_read";
                id_entity = item.getKnowledge().getId();
            }
            if (item.getHabit() != null) {
                prepareHabit(item.getHabit());
                event_name = "habit_read";
                id_entity = item.getHabit().getId();
            }
            if (item.getCuriosity() != null) {
                prepareCuriosity(item.getCuriosity());
                event_name = "curiosity_read";
                id_entity = item.getCuriosity().getId();
            }
            if (item.getPractice() != null) {
                preparePractice(item.getPractice());
                event_name = "practice_read";
                id_entity = item.getPractice().getId();
            }
            trackEvent(event_name, id_entity);
        }
    }

    @Override
    public void trackEvent(String event_name, String id) {
        EventController.sendEvent(activity, event_name, id);
    }

    private void prepareKnowledge(Knowledge knowledge) {
        if (knowledge.getImage() != null) {
            view.showImage(knowledge.getImage());
        } else {
            // Without a remote image a bundled placeholder is shown, which the view centres with
            // padding instead of cropping.
            view.showImage(R.drawable.placeholder_logo);
        }

        view.showObjective(knowledge.getGoalTitle(), ObjectivesController.getColor(knowledge.getGoalColor()));

        view.showTitle(knowledge.getTitle());

        view.showType(activity.getString(R.string.custom_plan_knowledge_title));

        view.showTime(activity.getString(R.string.custom_plan_notice_time, knowledge.getReadingTime()));

        // The dialog is dismissed first thing in the continuation, so it closes whether or not the
        // fetch returned an item.
        activity.showProgressDialog();

        myPlanRepository.fetchKnowledge(knowledge).continueWith(task -> {
            activity.dismissProgressDialog();

            Knowledge k = task.getResult();

            // A null result leaves the date, content and share link unset, and showShare is never
            // called.
            if (k == null) {
                return null;
            }

            view.showDate(k.getDate());

            view.showContent(k.getContent());

            view.showShare(k.getShareUrl());

            return null;
        });
    }

    private void prepareHabit(Habit habit) {
        view.showImage(R.drawable.three_circling_arrows);

        view.showObjective(habit.getGoalTitle(), ObjectivesController.getColor(habit.getGoalColor()));

        view.showTitle(habit.getTitle());

        view.showType(activity.getString(R.string.custom_plan_habit_title));

        view.showContent(habit.getDescription());

        // Time is optional for habits, curiosities and practices; when it is null the time text is
        // left as it was.
        if (habit.getReadingTime() != null) {
            view.showTime(activity.getString(R.string.custom_plan_notice_time, habit.getReadingTime()));
        }
    }

    private void prepareCuriosity(Curiosity curiosity) {
        view.showImage(R.drawable.ilus_curiosidad);

        view.showObjective(curiosity.getGoalTitle(), ObjectivesController.getColor(curiosity.getGoalColor()));

        view.showTitle(curiosity.getTitle());

        view.showType(activity.getString(R.string.custom_plan_curiosity_title));

        view.showContent(curiosity.getContent());

        if (curiosity.getReadingTime() != null) {
            view.showTime(activity.getString(R.string.custom_plan_notice_time, curiosity.getReadingTime()));
        }

    }

    private void preparePractice(Practice practice) {
        view.showImage(R.drawable.ico_practices);

        view.showObjective(practice.getGoalTitle(), ObjectivesController.getColor(practice.getGoalColor()));

        view.showTitle(practice.getSubtitle());

        view.showType(activity.getString(R.string.custom_plan_practice_title));

        view.showContent(practice.getContent());

        if (practice.getTime() != null) {
            view.showTime(activity.getString(R.string.custom_plan_notice_time, practice.getTime()));
        }
    }

}
