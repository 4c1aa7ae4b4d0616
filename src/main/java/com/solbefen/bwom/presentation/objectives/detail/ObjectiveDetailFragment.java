/*
 * Renders one objective's detail screen, with a collapsing header, a two-tab body and a play/pause
 * control, all driven by the presenter. configView binds every view, sets up the list and
 * listeners, then asks the presenter to load the objective; the presenter calls the show methods
 * back at once, so binding must finish first. The left tab shows the details scroll view and the
 * right tab the list of items, with color filters on the tab backgrounds marking the selected one.
 * Play/pause opens a confirmation dialog whose choice goes back to the presenter.
 */
package com.solbefen.bwom.presentation.objectives.detail;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.HomeItem;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.adapters.CustomPlanAdapter;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.custom.CustomDialogIcon;
import com.solbefen.bwom.presentation.custom.cell.ObjectiveProgressBar;

public class ObjectiveDetailFragment extends BaseFragment<ObjectiveDetailContract.Presenter> implements ObjectiveDetailContract.View, View.OnClickListener {

    /**
     * Set by newInstance as a plain field, not in the arguments bundle, and read once in
     * configView to load the objective.
     */
    private String currentId;
    private AppBarLayout appBarLayout;
    private TextView title;
    private TextView weeks;
    private TextView numExercises;
    private ObjectiveProgressBar progress;
    private LinearLayout tabLeft;
    private LinearLayout tabRight;
    private TextView progressExercises;
    private TextView progressMinutes;
    private TextView progressArticles;
    private TextView activePause;
    private ImageView playPause;
    private LinearLayout playPauseContainer;
    private ScrollView details;
    private RecyclerView list;
    /**
     * Backs the right tab's list; addOtherItem and removeOtherItem edit its item list directly.
     */
    private CustomPlanAdapter adapter;

    /**
     * Must be followed by setPresenter before the fragment's view is built, because configView
     * calls the presenter.
     */
    public static ObjectiveDetailFragment newInstance(String currentId){
        ObjectiveDetailFragment instanceFrag = new ObjectiveDetailFragment();
        instanceFrag.currentId = currentId;
        return instanceFrag;
    }

    /**
     * @return the layout to show as the view of the fragment
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_objective_detail;
    }

    @Override
    protected void configView(android.view.View container) {
        title = (TextView)$(R.id.objective_detail_title);
        weeks = (TextView)$(R.id.objective_detail_num_weeks);
        numExercises = (TextView)$(R.id.objective_detail_num_exercises);
        progress = (ObjectiveProgressBar)$(R.id.objective_detail_progress);
        tabLeft = (LinearLayout)$(R.id.objective_detail_tab_left);
        tabRight = (LinearLayout)$(R.id.objective_detail_tab_right);

        progressExercises = (TextView)$(R.id.objective_detail_details_exercises);
        progressMinutes = (TextView)$(R.id.objective_detail_details_minutes);
        progressArticles = (TextView)$(R.id.objective_detail_details_articles);

        activePause = (TextView)$(R.id.objective_detail_play_pause_title);
        playPause = (ImageView)$(R.id.objective_detail_play_pause_button);
        playPauseContainer = (LinearLayout)$(R.id.objective_detail_play_pause_container);

        appBarLayout = (AppBarLayout)$(R.id.app_bar_layout);
        details = (ScrollView)$(R.id.objective_detail_details_container);
        list = (RecyclerView)$(R.id.objective_detail_list);

        adapter = new CustomPlanAdapter(getBaseActivity());
        adapter.setOnItemClickListener(this);
        adapter.setShowLeftLine(false);
        list.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);


        //Animactions
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            // Runs only while the header is scrolled at all; at offset zero the title keeps its
            // current size.
            if (Math.abs(verticalOffset)>0) {

                // Fraction of the header still visible. The first division is integer, so it moves
                // in whole percents: a range of 200 and an offset of -50 give (150*100)/200 = 75,
                // then 0.75.
                float percentage = ((appBarLayout.getTotalScrollRange()-Math.abs(verticalOffset))*100/appBarLayout.getTotalScrollRange())/100.0f;
                // Maps the fraction onto 18 to 32 sp: 0.75 gives 14*0.75+18 = 28.5 sp, and a fully
                // collapsed header gives 18 sp.
                float size = 14*percentage + 18;
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        });

        tabLeft.setOnClickListener(this);
        tabRight.setOnClickListener(this);
        playPause.setOnClickListener(this);

        // Must stay last, because the presenter calls show methods on the views bound above
        // straight away.
        presenter.loadObjective(this.currentId);

    }

    @Override
    public void configToolbar() {
        $(R.id.navitation_right_item).setOnClickListener(this);
    }

    @Override
    public void setPresenter(ObjectiveDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void showWeeks(int numWeeks) {
        // numWeeks fills the format argument of the objectives_weeks string.
        weeks.setText(getString(R.string.objectives_weeks, numWeeks));
    }

    @Override
    public void showProgress(Objective objective) {
        progress.setObjective(objective);
        // The bar gets the objective first, then update() redraws from it.
        progress.update();
    }

    @Override
    public void showNumExercises(int numExercises) {
        this.numExercises.setText(getString(R.string.objectives_exercices, numExercises));
    }

    @Override
    public void showLightColor(int color) {
        // Receives the objective's base color from the presenter and paints the header with it.
        appBarLayout.setBackgroundColor(color);
    }

    @Override
    public void showMediumColor(int color) {
        PorterDuffColorFilter xfermode = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        // MULTIPLY tints the right tab's existing background; showTabSelected later replaces this
        // filter with its own SRC_IN filter.
        tabRight.getBackground().setColorFilter(xfermode);

    }

    @Override
    public void showDarkColor(int color) {
        title.setTextColor(color);
        weeks.setTextColor(color);

        numExercises.setBackgroundColor(color);
        playPauseContainer.setBackgroundColor(color);
        ((AppCompatImageButton)$(R.id.navitation_right_item)).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        PorterDuffColorFilter xfermode = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        tabLeft.getBackground().setColorFilter(xfermode);
    }

    @Override
    public void showProgressExercises(int num) {
        // Concatenating with an empty string turns the int into text, so setText(CharSequence) is
        // called rather than the resource-id overload.
        progressExercises.setText(""+num);        
    }

    @Override
    public void showProgressMinutes(int minutes) {
        progressMinutes.setText(""+minutes);
    }

    @Override
    public void showProgressArticles(int num) {
        progressArticles.setText(""+num);
    }

    @Override
    public void showPlay() {
        playPause.setImageResource(R.drawable.objective_play);
        activePause.setText(getString(R.string.custom_plan_objective_detail_play_objective));
    }

    @Override
    public void showPause() {
        playPause.setImageResource(R.drawable.objective_stop);
        activePause.setText(getString(R.string.custom_plan_objective_detail_pause_objective));
    }

    @Override
    public void showDetails() {
        details.setVisibility(android.view.View.VISIBLE);
        // The two panes are exclusive; GONE also frees the list's space in the layout.
        list.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showOthers() {
        details.setVisibility(android.view.View.GONE);
        list.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void addOtherItem(HomeItem item) {
        // Mutates the adapter's own list, then a full notifyDataSetChanged redraws every row.
        adapter.getItems().add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeOtherItem(HomeItem item) {
        // remove(Object) relies on the item's equality; if nothing matches, the list is unchanged
        // but still redrawn.
        adapter.getItems().remove(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTabSelected(int color1, int color2) {
        // SRC_IN paints each tab's background shape entirely in the given color. The presenter
        // passes the dark color for the selected tab and the light tint for the other.
        PorterDuffColorFilter xfermode1 = new PorterDuffColorFilter(color1, PorterDuff.Mode.SRC_IN);
        tabLeft.getBackground().setColorFilter(xfermode1);

        PorterDuffColorFilter xfermode2 = new PorterDuffColorFilter(color2, PorterDuff.Mode.SRC_IN);
        tabRight.getBackground().setColorFilter(xfermode2);
    }

    @Override
    public void showActivateAlert() {
        CustomDialogIcon customDialog = new CustomDialogIcon(getBaseActivity());
        customDialog.setIcon(R.drawable.coach_small);
        customDialog.setMessage(getString(R.string.custom_plan_objective_alert_play_title));
        customDialog.addOption(0, getString(R.string.custom_plan_objective_alert_play_option1), false);
        customDialog.addOption(1, getString(R.string.custom_plan_objective_alert_play_option2), false);

        // Either choice goes to activePauseGoal and differs only in the flag: true closes this
        // activity on success, while false reloads the details.
        customDialog.setOnOptionSelectedListener(option -> {
            switch (option){
                case 0:
                    presenter.activePauseGoal(true);
                    break;
                case 1:
                    presenter.activePauseGoal(false);
                    break;
            }
        });

        customDialog.show();

    }

    @Override
    public void showPauseAlert() {
        CustomDialogIcon customDialog = new CustomDialogIcon(getBaseActivity());
        customDialog.setIcon(R.drawable.coach_small);
        customDialog.setMessage(getString(R.string.custom_plan_objective_alert_stop_title));
        customDialog.addOption(0, getString(R.string.custom_plan_objective_alert_stop_option1), false);
        customDialog.addOption(1, getString(R.string.custom_plan_objective_alert_stop_option2), false);

        // Only the first option reaches the presenter, with false; the second just closes the
        // dialog and leaves the objective as it is.
        customDialog.setOnOptionSelectedListener(option -> {
            switch (option){
                case 0:
                    presenter.activePauseGoal(false);
                    break;
                case 1:
                    customDialog.dismiss();
                    break;
            }
        });
        customDialog.show();
    }

    @Override
    public void showActivationSuccess() {
        // RESULT_OK is set before finish so that an activity which started this one for a result
        // receives it.
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finish();
    }

    @Override
    public void onClick(android.view.View view) {
        // Any other view id falls through and does nothing.
        switch (view.getId()){
            case R.id.navitation_right_item:
                getBaseActivity().finish();
                break;
            case R.id.objective_detail_play_pause_button:
                presenter.prepareActivation();
                break;
            case R.id.objective_detail_tab_left:
                presenter.loadObjectiveDetails();
                break;
            case R.id.objective_detail_tab_right:
                presenter.loadObjectiveOther();
                break;
        }
    }

    @Override
    protected boolean adjustStatusToBounds() {
        return true;
    }
}
