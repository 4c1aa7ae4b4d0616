/*
 * Hosts the main screen's tab bar and swaps what is shown in main_container between the plan,
 * calendar, for-you and survey screens. On creation it registers itself as the tab listener, then
 * follows the host activity's navigation path or falls back to the plan. Many paths are served by
 * selecting a tab, which lets onTabSelected build and load the matching fragment, so tabLayout
 * must exist before any routing. The profile, next-session and alliance paths are handed to the
 * host activity instead, which must then be a MainActivity.
 */
package com.solbefen.bwom.presentation.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.solbefen.bwom.R;
import com.solbefen.bwom.newCode.presentation.SurveyFragment;
import com.solbefen.bwom.newCode.presentation.ViewFactory;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.base.BasePresenter;
import com.solbefen.bwom.presentation.main.calendar.MyCalendarFragment;
import com.solbefen.bwom.presentation.main.calendar.MyCalendarPresenter;
import com.solbefen.bwom.presentation.main.foryou.ForYouFragment;
import com.solbefen.bwom.presentation.main.foryou.ForYouPresenter;
import com.solbefen.bwom.presentation.main.myPlan.MyPlanFragment;
import com.solbefen.bwom.presentation.main.myPlan.MyPlanPresenter;

public class MainFragment<T extends BasePresenter> extends BaseFragment<T> implements TabLayout.OnTabSelectedListener {
    /**
     * Holds the last instance made by newInstance, which getInstance returns; it is null until
     * newInstance has run.
     */
    public static MainFragment fragment;
    /**
     * Tab positions in tab_layout_plan; onTabSelected and the loadFlows routing both depend on
     * this order.
     */
    public static final int TAB_ROUTINE_INDEX = 0;
    public static final int TAB_CALENDAR_INDEX = 1;
    public static final int TAB_FORYOU_INDEX = 2;
    public static final int TAB_COACH_INDEX = 3;

    private TabLayout tabLayout;

    /**
     * Each call replaces the static instance with a new fragment that has empty arguments.
     */
    public static MainFragment newInstance(){
        Bundle bundle = new Bundle();
        fragment = new MainFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public static MainFragment getInstance(){
        return fragment;
    }

    @Override
    public void configToolbar() {
    }

    @Override
    protected void configView(View v) {
        // The tab bar must be set up first, because loadFlows may call selectTab, which reads
        // tabLayout.
        setUpView();
        if (getBaseActivity().isNavigationFlow()){
            loadFlows();
        }else {
            loadMyPlan();
        }
    }

    private void setUpView() {
        setUpTabbar();
    }

    private void setUpTabbar() {
        tabLayout = $(R.id.tab_layout_plan);
        tabLayout.addOnTabSelectedListener(this);
    }

    private void loadFlows(){
        String path = getBaseActivity().getNavigationPath();
        if (path != null) {
            // A null path and any unknown path fall back to the plan screen, and several calendar
            // and for-you paths share one tab.
            switch (path) {
                case "OBJECTIVES":
                    loadObjectives();
                    break;
                case "FORYOU":
                case "FORYOU_PRODUCT":
                    // Selecting the tab fires onTabSelected, which does the loading; if that tab
                    // is already selected, TabLayout reports a reselect instead, and that is
                    // ignored here.
                    selectTab(TAB_FORYOU_INDEX);
                    break;
                case "MYCOACH":
                    selectTab(TAB_COACH_INDEX);
                    break;
                case "PROFILE":
                    loadProfile();
                    break;
                case "NEXTSESSION":
                    loadNextSession();
                    break;
                case "YOUVSOTHERS":
                    loadMyPlan();
                    break;
                case  "CALENDAR":
                case "CALENDAR_NEWNOTE":
                case "CALENDAR_NEWNOTE_BATHROOM":
                case "CALENDAR_NEWNOTE_EXERCISE":
                case  "CALENDAR_NEWNOTE_URINELEAK":
                case  "CALENDAR_NEWNOTE_SEX":
                    selectTab(TAB_CALENDAR_INDEX);
                    break;
                case "ALLIANCE":
                    loadAlliance();
                    break;
                default:
                    loadMyPlan();
                    break;
            }
        } else {
            loadMyPlan();
        }


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each position maps to one loader, and positions outside 0 to 3 do nothing.
        switch (tab.getPosition()){
            case TAB_ROUTINE_INDEX:
                loadMyPlan(getBaseActivity());
                break;
            case TAB_CALENDAR_INDEX:
                loadCalendar();
                break;
            case TAB_FORYOU_INDEX:
                loadFavorites();
                break;
            case TAB_COACH_INDEX:
                loadMyCoach();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void loadObjectives() {
        loadObjectives(getBaseActivity());
    }

    /**
     * Same as loadMyPlan, except that it passes true to MyPlanFragment.newInstance.
     */
    public void loadObjectives(BaseActivity activity) {
        MyPlanFragment fragment = MyPlanFragment.newInstance(true);
        fragment.setPresenter(new MyPlanPresenter(activity, fragment));
        activity.loadFragment(fragment, R.id.main_container);
    }


    public void loadMyPlan() {
        loadMyPlan(getBaseActivity());
    }

    public void loadMyPlan(BaseActivity activity) {
        MyPlanFragment fragment = MyPlanFragment.newInstance(false);
        fragment.setPresenter(new MyPlanPresenter(activity, fragment));
        activity.loadFragment(fragment, R.id.main_container);
    }

    public void loadCalendar() {
        MyCalendarFragment fragment = MyCalendarFragment.newInstance();
        fragment.setPresenter(new MyCalendarPresenter(fragment));
        getBaseActivity().loadFragment(fragment, R.id.main_container);
    }

    /**
     * The survey screen is built by ViewFactory instead of being paired with a presenter here.
     */
    public void loadMyCoach(){
        SurveyFragment fragment = ViewFactory.INSTANCE.buildSurveyFragment("demo", getBaseActivity());
        getBaseActivity().loadFragment(fragment, R.id.main_container);
    }

    public void loadFavorites() {
        ForYouFragment fragment = ForYouFragment.newInstance();
        fragment.setPresenter(new ForYouPresenter(getBaseActivity(),fragment));
        getBaseActivity().loadFragment(fragment, R.id.main_container);
    }

    public void loadProfile(){
        // This does nothing once the fragment is detached; otherwise the host must be a
        // MainActivity or the cast fails.
        if ( getActivity() != null && isAdded() ){
            ((MainActivity)getActivity()).navigateToProfile();
        }
    }

    public void loadNextSession(){
        if ( getActivity() != null && isAdded() ){
            ((MainActivity)getActivity()).navigateToNextSession();
        }
    }

    public void loadAlliance(){
        if ( getActivity() != null && isAdded() ){
            ((MainActivity)getActivity()).loadAlliance();
        }
    }


    /**
     * Indices that have no tab are ignored; selecting fires onTabSelected only when the tab was
     * not already selected.
     */
    public void selectTab(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null){
            tab.select();
        }
    }

    /**
     * Returns the index of the last tab, for example 3 with four tabs, or -1 if the bar has none.
     */
    public int latestTab() {
        return tabLayout.getTabCount() - 1;
    }
}
