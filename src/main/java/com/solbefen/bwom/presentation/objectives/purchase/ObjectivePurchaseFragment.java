/*
 * Renders one goal's detail screen and routes user actions to the presenter. newInstance stores
 * the goal id both in the arguments bundle and in a field. configView binds the views, registers
 * this fragment as the click listener, then asks the presenter to load the goal by the bundle id.
 * The presenter calls back the show and hide methods to fill text and colors and to choose the
 * visible action block: a chat to take the test, a buy button, or goal activation. Screens opened
 * for the test or a purchase report back through onActivityResult, which either reloads the goal
 * or closes this screen with a result code.
 */
package com.solbefen.bwom.presentation.objectives.purchase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.models.realm.Objective;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.buyplan.BuyPlanActivity;
import com.solbefen.bwom.presentation.custom.cell.ObjectiveProgressBar;
import com.solbefen.bwom.presentation.main.myPlan.MyPlanFragment;
import com.solbefen.bwom.presentation.myCoach.MyCoachActivity;

public class ObjectivePurchaseFragment extends BaseFragment<ObjectivePurchaseContract.Presenter> implements ObjectivePurchaseContract.View, View.OnClickListener {
    /**
     * Request codes let onActivityResult tell the test screen apart from the two purchase flows,
     * so they must stay distinct from each other within this fragment.
     */
    private static final int REQUEST_GOAL_TEST = 1111;
    private static final int REQUEST_GOAL_PURCHASE = 1112;
    private static final int REQUEST_GOAL_SUBSCRIPTION = 1113;
    private TextView title;
    private TextView weeks;
    private TextView description;
    private TextView weeksExcercises;
    private LinearLayout container;
    private RelativeLayout buyContainer;
    private RelativeLayout chatContainer;
    private TextView buyTitle;
    private TextView buyPrice;
    private TextView chat;
    private ImageView chatImage;
    private TextView chatInfo;
    private ObjectiveProgressBar progress;
    private LinearLayout activateContainer;
    private ImageView activateGoalImage;
    private TextView activateLater;
    /**
     * Set only in newInstance and read only by the buy button in onClick; the same id is also
     * stored under EXTRA_OBJECTIVE, which configView and onActivityResult read instead.
     */
    private String currentId;

    public static ObjectivePurchaseFragment newInstance(String currentId) {
        ObjectivePurchaseFragment fragment = new ObjectivePurchaseFragment();
        Bundle args = new Bundle();
        // This bundle copy is the id that loadObjective receives on the first load and on every
        // reload after a returning screen.
        args.putString("EXTRA_OBJECTIVE", currentId);
        fragment.currentId = currentId;
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void configView(View view) {
        title = (TextView) $(R.id.objective_detail_title);
        weeks = (TextView) $(R.id.objective_detail_weeks);
        description = (TextView) $(R.id.objective_detail_description);
        weeksExcercises = (TextView) $(R.id.objective_detail_weeks_excercises);
        container = (LinearLayout) $(R.id.objective_detail_container);
        buyContainer = (RelativeLayout) $(R.id.objective_detail_buy_button);
        chatContainer = (RelativeLayout) $(R.id.objective_detail_chat_container);
        buyTitle = (TextView) $(R.id.objective_detail_buy_button_objective);
        buyPrice = (TextView) $(R.id.objective_detail_buy_button_price);
        chat = (TextView) $(R.id.objective_detail_chat_button);
        chatImage = (ImageView) $(R.id.objective_detail_chat_image);
        chatInfo = (TextView) $(R.id.objective_detail_chat_info);
        progress = (ObjectiveProgressBar) $(R.id.objective_detail_progress);
        activateContainer = (LinearLayout) $(R.id.activate_goal_container);
        activateGoalImage = (ImageView) $(R.id.activate_goal_image);
        activateLater = (TextView) $(R.id.activate_goal_later);

        // All four clickable areas share onClick, which dispatches on the view id.
        buyContainer.setOnClickListener(this);
        chatContainer.setOnClickListener(this);
        activateContainer.setOnClickListener(this);
        activateLater.setOnClickListener(this);

        // Loading runs last so every view field is bound before the presenter starts calling the
        // show methods.
        presenter.loadObjective(getArguments().getString("EXTRA_OBJECTIVE"));
    }

    @Override
    public void configToolbar() {
        // The toolbar close item is handled in onClick, where it finishes the host activity
        // without setting a result.
        $(R.id.navitation_right_item).setOnClickListener(this);
    }

    @Override
    protected boolean adjustStatusToBounds() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_objective_purchase;
    }

    @Override
    public void setPresenter(ObjectivePurchaseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showObjectiveTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void showWeeks(int weeks) {
        this.weeks.setText(getString(R.string.objectives_weeks, weeks));
    }

    @Override
    public void showObjectiveDescription(String description) {
        // The description is parsed as HTML so markup in the goal text shows as styled text
        // instead of raw tags.
        this.description.setText(Html.fromHtml(description));
    }

    @Override
    public void showExcercises(int excercises) {
        weeksExcercises.setText(getString(R.string.objectives_exercices, excercises));
    }

    @Override
    public void showBackgroundColor(@ColorInt int bw_medium_green) {
        container.setBackgroundColor(bw_medium_green);
    }

    @Override
    public void showMediumColor(@ColorInt int color) {
        // The medium color sets the text color of four views, but it becomes the background of the
        // exercises line.
        title.setTextColor(color);
        weeks.setTextColor(color);
        buyTitle.setTextColor(color);
        description.setTextColor(color);
        weeksExcercises.setBackgroundColor(color);
    }

    @Override
    public void showDarkColor(@ColorInt int color) {
        // The dark color fills the chat and activation backgrounds and tints the toolbar close
        // icon with a multiply filter, so white areas of the icon take the color.
        chat.setBackgroundColor(color);
        activateContainer.setBackgroundColor(color);
        ((AppCompatImageButton) $(R.id.navitation_right_item)).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void showBuyButton(double pricePerMonth) {
        buyContainer.setVisibility(View.VISIBLE);
        // The double goes to the format string unchanged, so rounding and currency come from the
        // resource's placeholder.
        buyPrice.setText(getString(R.string.buyplan_subscription_price, pricePerMonth));
    }

    @Override
    public void hideBuyButton() {
        buyContainer.setVisibility(View.GONE);
    }

    @Override
    public void showChat(String testId) {
        chatContainer.setVisibility(View.VISIBLE);
        // The test id travels on the container's tag; onClick reads it back for startTest, so
        // showChat must run before a tap on the chat can start a test.
        chatContainer.setTag(testId);
        chatInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChat() {
        chatContainer.setVisibility(View.GONE);
        chatInfo.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(Objective objective) {
        progress.setObjective(objective);
    }

    @Override
    public void openTest(String testId) {
        // Opened for result so the test screen's outcome comes back under REQUEST_GOAL_TEST.
        startActivityForResult(MyCoachActivity.makeIntent(getBaseActivity(), testId), REQUEST_GOAL_TEST);
    }

    @Override
    public void showActivateGoal(String objectiveId) {
        // The goal id rides on the tag, as with the chat, and onClick reads it back for
        // activateGoal. The calls below hide the exercises line, the chat button, info and image,
        // and the buy block, leaving the activation choice as the offered action.
        activateContainer.setTag(objectiveId);
        activateContainer.setVisibility(View.VISIBLE);
        weeksExcercises.setVisibility(View.GONE);
        chat.setVisibility(View.GONE);
        chatInfo.setVisibility(View.GONE);
        chatImage.setVisibility(View.GONE);
        buyContainer.setVisibility(View.GONE);
    }

    @Override
    public void showActivationSuccess() {
        // Reports RESULT_OK to whatever started the host activity, then closes it.
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finish();
    }

    @Override
    public void openGoalPurchases(String id) {
        // This and openSubscriptions open the same BuyPlanActivity and differ only in request
        // code; onActivityResult reloads the goal on RESULT_OK for either one.
        startActivityForResult(BuyPlanActivity.makeIntent(getBaseActivity(), id), REQUEST_GOAL_PURCHASE);
    }

    @Override
    public void openSubscriptions(String objectiveId) {
        startActivityForResult(BuyPlanActivity.makeIntent(getBaseActivity(), objectiveId), REQUEST_GOAL_SUBSCRIPTION);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navitation_right_item:
                getBaseActivity().finish();
                break;
            case R.id.objective_detail_buy_button:
                // Uses the field, while the chat and activation cases read the id from the tapped
                // view's tag.
                presenter.doPurchase(currentId);
                break;
            case R.id.objective_detail_chat_container:
                presenter.startTest((String) view.getTag());
                break;
            case R.id.activate_goal_container:
                presenter.activateGoal((String) view.getTag());
                break;
            case R.id.activate_goal_later:
                // Choosing later closes the screen with RESULT_OK, the same result a successful
                // activation reports, without activating anything.
                getBaseActivity().setResult(Activity.RESULT_OK);
                getBaseActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs before the dispatch below.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GOAL_TEST:
                // RESULT_GOALS from the test screen reloads the goal. RESULT_TIMELINE is passed
                // unchanged to the caller and closes this screen.
                if (resultCode == MyPlanFragment.RESULT_GOALS) {
                    presenter.loadObjective(getArguments().getString("EXTRA_OBJECTIVE"));
                } else if (resultCode == MyPlanFragment.RESULT_TIMELINE) {
                    getBaseActivity().setResult(MyPlanFragment.RESULT_TIMELINE);
                    getBaseActivity().finish();
                }
                break;
            case REQUEST_GOAL_PURCHASE:
                // Any other result, such as a cancelled purchase, leaves the screen as it is.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadObjective(getArguments().getString("EXTRA_OBJECTIVE"));
                }
                break;
            case REQUEST_GOAL_SUBSCRIPTION:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadObjective(getArguments().getString("EXTRA_OBJECTIVE"));
                }
                break;
        }
    }
}
