package com.solbefen.bwom.presentation.objectives;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.objectives.purchasePlan.PurchasePlanFragment;
import com.solbefen.bwom.presentation.objectives.purchasePlan.PurchasePlanPresenter;

public class ObjectivePurchasesActivity extends BaseActivity {


    /**
     * The goal id goes under the literal key "EXTRA_GOAL_ID", which configView reads, so both
     * places must change together.
     */
    public static Intent makeIntent(Context context, String goalId){
        return new Intent(context, ObjectivePurchasesActivity.class).putExtra("EXTRA_GOAL_ID", goalId);
    }
    /**
     * @return the layout to shaw as reference from the default layout (activity_base_layout)
     */
    @Override
    protected int getLayoutResource() {
        return 0;
    }

    /**
     * Method to be called from onCreate. Use it for define the components and actions
     */
    @Override
    protected void configView() {
        // getStringExtra returns null when the extra is absent, so the fragment then receives a
        // null id.
        PurchasePlanFragment customFrag = PurchasePlanFragment.newInstance(this.getIntent().getStringExtra("EXTRA_GOAL_ID"));
        customFrag.setPresenter(new PurchasePlanPresenter(this, customFrag));
        loadFragment(customFrag);
    }
}
