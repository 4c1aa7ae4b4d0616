package com.solbefen.bwom.presentation.objectives;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.objectives.purchase.ObjectivePurchaseFragment;
import com.solbefen.bwom.presentation.objectives.purchase.ObjectivePurchasePresenter;

/**
 * ObjectivePurchaseActivity: Activity to packaged the fragment for objective purchase
 */
public class ObjectivePurchaseActivity extends BaseActivity {
    /**
     * Key shared by makeIntent and configView for the objective id.
     */
    public static final String EXTRA_OBJECTIVE="EXTRA_OBJECTIVE";

    public static Intent makeIntent(Context context, String currentId)
    {
        Intent intent=new Intent(context, ObjectivePurchaseActivity.class);
        intent.putExtra(EXTRA_OBJECTIVE, currentId);
        return intent;
    }

    /**
     * @return the layout to shaw as reference from the default layout (activity_base_layout)
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_base_layout;
    }

    /**
     * Method to be called from onCreate. Use it for define the components and actions
     */
    @Override
    protected void configView() {
        // Expects an intent built by makeIntent. getExtras() returns null when the intent carries
        // no extras.
        ObjectivePurchaseFragment customFrag =  ObjectivePurchaseFragment.newInstance(this.getIntent().getExtras().getString(EXTRA_OBJECTIVE));
        // The presenter is wired to the fragment as its view before the fragment is handed to
        // loadFragment.
        customFrag.setPresenter(new ObjectivePurchasePresenter(this, customFrag));
        loadFragment(customFrag);
    }
}
