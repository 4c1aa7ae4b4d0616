/*
 * Runs the plan screen: one RecyclerView swaps between a timeline adapter and a goals adapter, and
 * a presenter fills them through the view callbacks. configView wires the views, creates the
 * presenter if none was injected, and passes control to prepareView. Header, toolbar, goal-test
 * and adapter clicks all go through the single onClick, which mostly opens other screens for a
 * result. onActivityResult maps those results back to showGoals or showTimeline. Deeplinks are
 * resolved only after the timeline finishes loading, because they search its loaded items.
 */
package com.solbefen.bwom.presentation.main.myPlan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.enums.ExerciseType;
import com.solbefen.bwom.presentation.adapters.CustomPlanAdapter;
import com.solbefen.bwom.presentation.adapters.ObjectivesAdapter;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.buyplan.BuyPlanActivity;
import com.solbefen.bwom.presentation.compareresult.CompareActivity;
import com.solbefen.bwom.presentation.custom.CustomDialogIcon;
import com.solbefen.bwom.presentation.exercise.ExerciseDetailActivity;
import com.solbefen.bwom.presentation.exploration.view.ExplorationDetailActivity;
import com.solbefen.bwom.presentation.knowledge.KnowledgeActivity;
import com.solbefen.bwom.presentation.main.MainActivity;
import com.solbefen.bwom.presentation.myCoach.MyCoachActivity;
import com.solbefen.bwom.presentation.note.NoteActivity;
import com.solbefen.bwom.presentation.objectives.ObjectiveDetailActivity;
import com.solbefen.bwom.presentation.objectives.ObjectivePurchaseActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyPlanFragment extends BaseFragment<MyPlanContract.Presenter> implements MyPlanContract.View, View.OnClickListener {
    /**
     * Result codes that screens opened with REQUEST_GOAL_TEST send back to choose which tab
     * onActivityResult shows.
     */
    public static final int RESULT_GOALS = 2221;
    public static final int RESULT_TIMELINE = 2222;

    /**
     * These alias R.id constants so they can serve as case labels in onClick's switch, which needs
     * compile-time constants.
     */
    public static final int TIMELINE_BUTTON = R.id.header_left_button;
    public static final int GOALS_BUTTON = R.id.header_right_button;
    public static final int GOAL_ITEM = R.id.cell_objective_card;
    public static final int GOAL_ITEM_REALIZE_TEST = R.id.my_plan_goal_test_container;
    public static final int NEW_NOTE_BUTTON = R.id.navitation_right_item;


    /**
     * Request codes that onActivityResult switches on. Goal test, goal detail and goal purchase
     * all share REQUEST_GOAL_TEST.
     */
    private static final int REQUEST_GOAL_TEST = 1111;
    private static final int REQUEST_ITEM_DETAIL = 1112;
    private static final int REQUEST_PURCHASES = 1113;
    private static final int REQUEST_STATICS = 1114;


    private LinearLayout timelineButton;
    private LinearLayout goalsButton;
    private Button buyPlanButton;

    private RecyclerView list;
    private LinearLayoutManager manager;
    private CustomPlanAdapter timelineAdapter;
    private ObjectivesAdapter goalsAdapter;

    private CardView goalTest;
    private ScrollView goalTestScroll;

    /**
     * Set only by newInstance and read once in configView, where it is passed to prepareView.
     */
    private boolean openObjectives;
    /**
     * Maps deeplink path names to the item type that navigateToKnowledge searches for. Paths
     * missing from the map resolve to null and are ignored there.
     */
    private static final HashMap<String, ExerciseType> navigationPathExerciseTypeMap = new HashMap<>();
    static {
        navigationPathExerciseTypeMap.put("TIMELINE_EXERCISE", ExerciseType.EXERCISE);
        navigationPathExerciseTypeMap.put("TIMELINE_BLOG", ExerciseType.KNOWLEDGE);
        navigationPathExerciseTypeMap.put("TIMELINE_CURIOSITY", ExerciseType.CURIOSITY);
        navigationPathExerciseTypeMap.put("TIMELINE_HABIT", ExerciseType.HABIT);
    }

    /**
     * The args Bundle stays empty; the goals flag is kept only in the openObjectives field.
     */
    public static MyPlanFragment newInstance(boolean openGoals) {
        Bundle args = new Bundle();
        MyPlanFragment fragment = new MyPlanFragment();
        fragment.setArguments(args);
        fragment.openObjectives = openGoals;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_plan;
    }

    @Override
    protected boolean statusBarEnabled() {
        return false;
    }

    @Override
    protected void configView(android.view.View view) {
        setUpView();

        AppBarLayout appBarLayout = $(R.id.app_bar_layout);
        // Paging trigger for the collapsing header. Once the app bar is fully collapsed (absolute
        // offset at least the total scroll range) and the last completely visible row is the
        // adapter's last item, the next timeline day is requested. With 10 items, row 9 must be
        // fully shown.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                final int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                final int itemCount = timelineAdapter.getItemCount() - 1;
                if (lastCompletelyVisibleItemPosition == itemCount) {
                    presenter.loadNextTimelineDay();
                }
            }
        });

        // A presenter injected earlier through setPresenter is kept; one is created only when none
        // exists.
        if (presenter == null) {
            presenter = new MyPlanPresenter(getBaseActivity(), this);
        }
        presenter.prepareView(openObjectives);
    }

    /**
     * Reads the path and param the hosting activity holds. TIMELINE_EXERCISE opens the exercise
     * directly by its param. YOUVSOTHERS opens the compare screen for a result. Every other path
     * is matched against loaded timeline items.
     */
    public void navigateToDeeplink() {
        final String path = getBaseActivity().getNavigationPath();
        if (path != null) {
            switch (path) {
                case "TIMELINE_EXERCISE": startExerciseDetailActivity(getBaseActivity().getNavigationParam()); break;
                case "YOUVSOTHERS": startCompareActivityForResult();  break;
                default: navigateToKnowledge(path, getBaseActivity().getNavigationParam()); break;
            }
        }
    }

    private void navigateToKnowledge(String path, String param) {
        final ExerciseType exerciseType = navigationPathExerciseTypeMap.get(path);
        // Acts only for a mapped path with a non-empty param, and only when a loaded item matches;
        // otherwise nothing opens.
        if (exerciseType != null && param != null && !param.isEmpty()) {
            final HomeItem item = findItemByTypeAndId(exerciseType, param);
            if (item != null)
                startKnowledgeActivity(item);
        }
    }

    /**
     * Returns the first timeline item, in adapter order, whose type-specific child id equals
     * param. Returns null when the adapter or its list is missing or empty, or when nothing
     * matches.
     */
    private HomeItem findItemByTypeAndId(ExerciseType type, String param) {
        if (timelineAdapter != null && timelineAdapter.getItems() != null && timelineAdapter.getItems().isEmpty() == false) {
            final List<HomeItem> items = Stream.of(timelineAdapter.getItems()).filter((HomeItem m) -> {
                return existExerciseTypeAndId(m, type, param);
            }).collect(Collectors.toList());
            if (items != null && items.isEmpty() == false) {
                return items.get(0);
            }
        }
        return null;
    }

    /**
     * The type picks which child object is compared. For HABIT with param "a1", an item matches
     * only if getHabit() is non-null and its id equals "a1"; an item whose exercise id is "a1"
     * still gives false. A type outside the four leaves every flag false.
     */
    private boolean existExerciseTypeAndId(HomeItem m, ExerciseType type, String param) {
        boolean ecercise = ExerciseType.EXERCISE.equals(type);
        boolean curiosity = ExerciseType.CURIOSITY.equals(type);
        boolean habit = ExerciseType.HABIT.equals(type);
        boolean knowledge = ExerciseType.KNOWLEDGE.equals(type);
        boolean exerciseParam = ((m.getExercise() != null) && (m.getExercise().getId() != null) && m.getExercise().getId().equals(param));
        boolean curiosityParam = ((m.getCuriosity() != null) && (m.getCuriosity().getId() != null) && m.getCuriosity().getId().equals(param));
        boolean habitParam = ((m.getHabit() != null) && (m.getHabit().getId() != null) && m.getHabit().getId().equals(param));
        boolean knowledgeParam = ((m.getKnowledge() != null) && (m.getKnowledge().getId() != null) && m.getKnowledge().getId().equals(param));
        return (ecercise && exerciseParam) || (curiosity && curiosityParam) || (habit && habitParam) || (knowledge && knowledgeParam);
    }

    @Override
    public void configToolbar() {
        Toolbar toolbar = $(R.id.toolbar);
        getBaseActivity().setSupportActionBar(toolbar);
        // The menu button comes from another module's R class and forwards taps to the hosting
        // MainActivity's menu action.
        AppCompatImageButton menuButton = $(com.solbefen.womalaandroid.R.id.navitation_left_item, toolbar);
        menuButton.setImageResource(R.drawable.ic_menu_white);
        if (toolbar != null) {
            menuButton.setOnClickListener(view -> {
                ((MainActivity)getBaseActivity()).applyMenuAction();
            });
            getBaseActivity().getSupportActionBar().setHomeButtonEnabled(true);

        }

        AppCompatImageButton newNoteButton = $(R.id.navitation_right_item, toolbar);
        // SRC_IN tints the note icon opaque white. Taps reach onClick as NEW_NOTE_BUTTON.
        newNoteButton.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
        newNoteButton.setOnClickListener(this);
    }

    private void setUpView() {

        buyPlanButton = $(R.id.main_plan_buyplan);
        // The buy button is hidden for users with an active subscription. onActivityResult repeats
        // this check after a purchase returns.
        buyPlanButton.setVisibility(UserController.userHasSubscriptionActive()?View.GONE:View.VISIBLE);

        // Passes "default" as the goal id, whereas the BUYPLAN timeline cell passes its message's
        // goal id.
        buyPlanButton.setOnClickListener(view -> startActivityForResult(BuyPlanActivity.makeIntent(getBaseActivity(), "default"), REQUEST_PURCHASES));
        timelineButton = $(R.id.header_left_button);
        goalsButton = $(R.id.header_right_button);

        goalTest = $(R.id.my_plan_goal_test_container);
        goalTestScroll = $(R.id.my_plan_goal_test_scroll_container);

        timelineButton.setOnClickListener(this);
        goalsButton.setOnClickListener(this);
        setUpRecycler();
    }


    private void setUpRecycler() {
        list = $(R.id.custom_plan_recycler);
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(manager);
        timelineAdapter = new CustomPlanAdapter(getBaseActivity());
        // Both adapters report item clicks to this fragment, so onClick tells them apart by view
        // id and tag type.
        timelineAdapter.setOnItemClickListener(this);
        goalsAdapter = new ObjectivesAdapter(getBaseActivity());
        goalsAdapter.setOnItemClickListener(this);
        // The timeline adapter is attached first, and the paging listener is added to match it.
        list.setAdapter(timelineAdapter);
        checkTimelineListener();
    }

    /**
     * Each call adds one more listener. showGoals and showTimeline remove them first, so
     * repeated showTimeline calls keep a single listener.
     */
    private void checkTimelineListener() {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can load more. The check uses the last partly visible row,
                // so paging starts slightly earlier than the app bar listener's fully visible
                // check.
                if (dy > 0) {
                    final int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    final int itemCount = timelineAdapter.getItemCount() - 1;
                    if (lastVisibleItemPosition == itemCount) {
                        presenter.loadNextTimelineDay();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case TIMELINE_BUTTON:
                showTimeline();
                break;
            case GOALS_BUTTON:
                showGoals();
                break;
            case GOAL_ITEM_REALIZE_TEST: {
                    // The card's tag holds the id stored by showGoalTest.
                    startActivityForResult(MyCoachActivity.makeIntent(getBaseActivity(), (String)view.getTag()), REQUEST_GOAL_TEST);
                }
                break;

            case GOAL_ITEM: {
                Objective objecive = (Objective)view.getTag();
                presenter.loadGoalDetail(objecive.getId());
            } break;
            case NEW_NOTE_BUTTON: {
                startActivity(NoteActivity.makeIntent(getBaseActivity(), new Date()));
            } break;
            case R.id.share_article_plan: {
                presenter.loadKnowledge((String)view.getTag());
            } break;
            default:
                // Any other click comes from a timeline cell tagged with its HomeItem
                HomeItem item = (HomeItem)view.getTag();
                ExerciseType type = item.getType();
                switch (type) {
                    case KNOWLEDGE: case CURIOSITY: case PRACTICE: case HABIT: {
                        startKnowledgeActivity(item);
                    } break;
                    case EXPLORATION:
                        startExplorationDetailActivity(item);
                        break;
                    case EXERCISE: {
                        // Exercise cells pass the exercise's identifier, while the deeplink path
                        // passes the raw navigation param.
                        startExerciseDetailActivity(item.getExercise().getIdentifier());
                    } break;
                    case BUYPLAN: {
                        startBuyPlanActivity(item);
                    } break;
                    case WELCOME: {
                        startCompareActivity();
                    } break;
                    case ACTIVATION_GOAL:
                    case REACTIVATION_GOAL: {
                        showGoals();
                    } break;
                    case INFORM: {
                        // Reselects the main fragment's latest tab.
                        final int tabId = ((MainActivity)getBaseActivity()).getMainFragment().latestTab();
                        ((MainActivity)getBaseActivity()).getMainFragment().selectTab(tabId);
                    } break;
                    default:
                    break;
                }
        }
    }

    private void startCompareActivity() {
        startActivity(CompareActivity.makeIntent(getBaseActivity()));
    }

    private void startCompareActivityForResult() {
        startActivityForResult(CompareActivity.makeIntent(getBaseActivity()), REQUEST_STATICS);
    }

    private void startExplorationDetailActivity(HomeItem item) {
        ExplorationDetailActivity.Companion.open(getBaseActivity(), item);
    }

    private void startBuyPlanActivity(HomeItem item) {
        startActivityForResult(BuyPlanActivity.makeIntent(getBaseActivity(), item.getMessage().getGoalId()), REQUEST_PURCHASES);
    }

    private void startKnowledgeActivity(HomeItem item) {
        startActivityForResult(KnowledgeActivity.makeIntent(getBaseActivity(), item), REQUEST_ITEM_DETAIL);
    }

    private void startExerciseDetailActivity(String exercise) {
        startActivityForResult(ExerciseDetailActivity.makeIntent(getBaseActivity(), exercise), REQUEST_ITEM_DETAIL);
    }

    @Override
    public void setPresenter(MyPlanContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTimeline() {
        timelineButton.setSelected(true);
        goalsButton.setSelected(false);
        list.setAdapter(timelineAdapter);
        // Clearing before re-adding leaves exactly one paging listener, however often the timeline
        // is shown.
        list.clearOnScrollListeners();
        checkTimelineListener();
        presenter.loadTimeline();
    }

    @Override
    public void addTimelineItem(HomeItem item) {
        // Items are added directly to the adapter's list, and the whole list is rebound on each
        // add, remove or clear.
        timelineAdapter.getItems().add(item);
        timelineAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadTimeLine() {
        // The deeplink runs here, not in configView, so findItemByTypeAndId can see the loaded
        // items.
        if (getBaseActivity().isNavigationFlow())
            navigateToDeeplink();
    }

    @Override
    public void removeTimelineItem(HomeItem item) {
        timelineAdapter.getItems().remove(item);
        timelineAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearTimeline() {
        timelineAdapter.getItems().clear();
        timelineAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoals() {
        timelineButton.setSelected(false);
        goalsButton.setSelected(true);
        list.setAdapter(goalsAdapter);
        // No paging listener is added back, so scrolling the goals list never requests timeline
        // days.
        list.clearOnScrollListeners();
        presenter.loadGoals();
    }

    @Override
    public void addGoal(Objective goal) {
        goalsAdapter.getObjectives().add(goal);
        goalsAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeGoal(Objective goal) {
        goalsAdapter.getObjectives().remove(goal);
        goalsAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearGoals() {
        goalsAdapter.getObjectives().clear();
        goalsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoalTest(String path) {
        // The test card replaces the list. Its tag carries the given string back to onClick, which
        // opens the coach screen with it.
        goalTestScroll.setVisibility(View.VISIBLE);
        goalTest.setTag(path);
        goalTest.setOnClickListener(this);
        list.setVisibility(View.GONE);
    }

    @Override
    public void hideGoalTest() {
        goalTestScroll.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void openPurchaseGoal(String id) {
        // Shares REQUEST_GOAL_TEST, so the purchase screen can send RESULT_GOALS or
        // RESULT_TIMELINE to choose the tab.
        startActivityForResult(ObjectivePurchaseActivity.makeIntent(getBaseActivity(), id), REQUEST_GOAL_TEST);
    }

    @Override
    public void openGoalDetail(String id) {
        startActivityForResult(ObjectiveDetailActivity.makeIntent(getBaseActivity(), id), REQUEST_GOAL_TEST);
    }

    @Override
    public void showActivateAlert(final String goalId) {
        CustomDialogIcon alert = new CustomDialogIcon(getBaseActivity());
        alert.setIcon(R.drawable.coach_small);
        alert.setMessage(getString(R.string.custom_plan_objective_alert_play_title));
        alert.addOption(0, getString(R.string.custom_plan_objective_alert_play_option1), false);
        alert.addOption(1, getString(R.string.custom_plan_objective_alert_play_option2), false);
        // The dialog is dismissed before acting. Option 0 activates the goal and option 1 pauses
        // it; other ids do nothing.
        alert.setOnOptionSelectedListener(idOption -> {
            alert.dismiss();
            switch (idOption) {
                case 0:
                    presenter.activePauseGoal(goalId, true);
                    break;
                case 1:
                    presenter.activePauseGoal(goalId, false);
                    break;
                default:
                    break;
            }
        });
        alert.show();
    }

    @Override
    public void showPauseAlert(final String goalId) {
        CustomDialogIcon alert = new CustomDialogIcon(getBaseActivity());
        alert.setIcon(R.drawable.coach_small);
        alert.setMessage(getString(R.string.custom_plan_objective_alert_stop_title));
        alert.addOption(0, getString(R.string.custom_plan_objective_alert_stop_option1), false);
        alert.addOption(1, getString(R.string.custom_plan_objective_alert_stop_option2), false);
        // Only option 0 acts and pauses the goal; option 1 just closes the dialog.
        alert.setOnOptionSelectedListener(idOption -> {
            alert.dismiss();
            switch (idOption) {
                case 0:
                    presenter.activePauseGoal(goalId, false);
                    break;
                default:
                    break;
            }
        });
        alert.show();
    }

    @Override
    public void showActivationSuccess(final String message) {
        // Goals are reloaded only when the message dialog's button is pressed.
        BZUtils.showSimpleMessage(getBaseActivity(), message, (dialog, i) -> {
            presenter.loadGoals();
        });
    }

    @Override
    public void showShare(final String shareUrl) {
        // Hands the text to any app that accepts plain-text ACTION_SEND.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public void showPurchasePrice(final String price) {
        buyPlanButton.setText(price);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unknown request codes, and result codes that no branch checks, leave the screen
        // unchanged.
        switch (requestCode) {
            case REQUEST_GOAL_TEST: {
                if (resultCode == RESULT_GOALS) {
                    showGoals();
                } else if (resultCode == RESULT_TIMELINE) {
                    showTimeline();
                }
            } break;
            case REQUEST_ITEM_DETAIL: {
                if (resultCode == Activity.RESULT_OK) {
                    // refresh timeline...
                    showTimeline();
                }
            } break;
            case REQUEST_PURCHASES: {
                if (resultCode == Activity.RESULT_OK) {
                    // After a purchase, the presenter is started again, the buy button's
                    // visibility is re-checked, and the goals tab is shown.
                    presenter.start();
                    buyPlanButton.setVisibility(UserController.userHasSubscriptionActive()?View.GONE:View.VISIBLE);
                    showGoals();
                }
            } break;
            case REQUEST_STATICS: {
                // Only result code 7777 from the compare screen switches to goals; any other
                // result is ignored.
                if (resultCode == 7777) {
                    showGoals();
                }
            } break;
        }
    }
}
