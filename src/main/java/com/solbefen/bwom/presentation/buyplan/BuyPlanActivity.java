/*
 * Screen that hosts BuyPlanFragment and links it to a SubscriptionsPresenter in both directions.
 * It then binds the purchase service and only after connecting checks pending purchases and loads
 * the offer for the goal. The service is released when the activity is destroyed.
 */
package com.solbefen.bwom.presentation.buyplan;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.domain.controllers.PurchasesController;
import com.solbefen.bwom.presentation.base.BaseActivity;

/**
 * Subscriptions and plan for a goal ("default" for the general offer). Once the billing service is
 * bound, pending purchases are checked and the offer is loaded. RESULT_OK after a purchase.
 */
public class BuyPlanActivity extends BaseActivity {

    private static final String EXTRA_GOAL_ID = "EXTRA_GOAL_ID";

    private SubscriptionsContract.Presenter presenter;

    public static Intent makeIntent(Context context, String goalId) {
        Intent intent = new Intent(context, BuyPlanActivity.class);
        intent.putExtra(EXTRA_GOAL_ID, goalId);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        // 0 selects the default base layout, whose content_frame is where loadFragment puts the
        // fragment.
        return 0;
    }

    @Override
    protected void configView() {
        final String goalId = getIntent().getStringExtra(EXTRA_GOAL_ID);
        BuyPlanFragment fragment = BuyPlanFragment.newInstance(goalId);
        // The presenter and fragment are linked before loadFragment, so the presenter is already
        // set when the fragment's onViewCreated calls start.
        presenter = new SubscriptionsPresenter(this, fragment);
        fragment.setPresenter(presenter);
        loadFragment(fragment);

        PurchasesController.initService(this, new PurchasesController.PurchaseServiceInterface() {
            @Override
            public void onConnected() {
                // Pending purchases are checked first and the offer is loaded second, both only
                // once billing is connected; if it never connects, the list stays empty.
                presenter.checkPendingPurchases();
                presenter.loadSubscriptions(goalId);
            }

            @Override
            public void onDisconnected() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the purchase service before the base class tears the activity down.
        PurchasesController.destroyService(this);
        super.onDestroy();
    }
}
