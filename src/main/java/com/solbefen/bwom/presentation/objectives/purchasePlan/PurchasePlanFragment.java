/*
 * Shows the purchase options for one goal and starts a subscription purchase. The goal id is held
 * only in a field set by newInstance. configView passes that id to the presenter after binding
 * views and click listeners. The presenter fills the motivational text, title and prices with
 * ready-made strings. Tapping the subscription block opens BuyPlanActivity for result, and a
 * RESULT_OK from it is passed to this screen's caller before the screen closes.
 */
package com.solbefen.bwom.presentation.objectives.purchasePlan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.buyplan.BuyPlanActivity;

public class PurchasePlanFragment extends BaseFragment<PurchasePlanContract.Presenter> implements PurchasePlanContract.View, View.OnClickListener {
    /**
     * The only request code used here, so onActivityResult has just one case to match.
     */
    private static final int REQUEST_SUBSCRIPTIONS = 1111;
    /**
     * Not put into an arguments bundle, so this field is the only copy of the goal id.
     */
    private String currentId;
    private TextView motivational;
    private TextView goalTitle;
    private TextView planPrice;
    private TextView subscriptionPrice;
    private RelativeLayout subscriptionContainer;

    public static PurchasePlanFragment newInstance(String currentId) {
        PurchasePlanFragment fragment = new PurchasePlanFragment();
        fragment.currentId = currentId;
        return fragment;
    }


    @Override
    protected void configView(View view) {
        motivational = (TextView) $(R.id.objective_purchase_motivation);
        goalTitle = (TextView) $(R.id.objective_purchase_title);
        planPrice = (TextView) $(R.id.objective_purchase_buy_plan_price);
        subscriptionPrice = (TextView) $(R.id.objective_purchase_buy_subscription_price);
        subscriptionContainer = (RelativeLayout) $(R.id.objective_purchase_subscription_container);


        $(R.id.objective_purchase_buy_plan_container).setOnClickListener(this);
        subscriptionContainer.setOnClickListener(this);

        // Called after the views are bound, because the presenter's callbacks write into these
        // fields.
        presenter.loadObjectivePurchase(currentId);
    }

    @Override
    public void configToolbar() {
        // The left item's id comes from com.solbefen.womalaandroid.R, and onClick matches on that
        // same constant.
        AppCompatImageButton button = (AppCompatImageButton) $(com.solbefen.womalaandroid.R.id.navitation_left_item);
        // Tints the back icon with the app's medium green using a multiply filter.
        button.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bw_medium_green), PorterDuff.Mode.MULTIPLY);
        button.setOnClickListener(this);
    }

    @Override
    protected boolean adjustStatusToBounds() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_objective_purchases;
    }

    @Override
    public void setPresenter(PurchasePlanContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.solbefen.womalaandroid.R.id.navitation_left_item:
                getBaseActivity().finish();
                break;
            case R.id.objective_purchase_buy_plan_container:
                break;
            case R.id.objective_purchase_subscription_container:
                // Passes the field rather than the tag from showSubscriptionPrice; both hold the
                // same id, since the presenter passes currentId through unchanged.
                startActivityForResult(BuyPlanActivity.makeIntent(getBaseActivity(), currentId), REQUEST_SUBSCRIPTIONS);
                break;
        }

    }

    @Override
    public void showMotivational(String motivational) {
        this.motivational.setText(motivational);
    }

    @Override
    public void showGoalTitle(String goalTitle) {
        this.goalTitle.setText(goalTitle);
    }

    @Override
    public void showPlanPrice(String planPrice) {
        this.planPrice.setText(planPrice);
    }

    @Override
    public void showSubscriptionPrice(String subscriptionPrice, String goalId) {
        this.subscriptionPrice.setText(subscriptionPrice);
        // The tag records which goal the shown price belongs to.
        subscriptionContainer.setTag(goalId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SUBSCRIPTIONS:
                // Only a successful purchase is passed on; any other result returns the user to
                // this screen.
                if (resultCode == Activity.RESULT_OK) {
                    getBaseActivity().setResult(resultCode);
                    getBaseActivity().finish();
                }
                break;
        }
    }
}
