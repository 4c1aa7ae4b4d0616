package com.solbefen.bwom.presentation.objectives;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.objectives.detail.ObjectiveDetailFragment;
import com.solbefen.bwom.presentation.objectives.detail.ObjectiveDetailPresenter;

public class ObjectiveDetailActivity extends BaseActivity{


    /**
     * Builds the launch intent. The id travels under the literal key "EXTRA_ID", which configView
     * reads back, so both must change together.
     */
    public static Intent makeIntent(Context context, String currentId){
        return new Intent(context, ObjectiveDetailActivity.class).putExtra("EXTRA_ID", currentId);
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
        ObjectiveDetailFragment customFrag =  ObjectiveDetailFragment.newInstance(this.getIntent().getStringExtra("EXTRA_ID"));
        // The presenter is attached before loadFragment because the fragment's configView calls
        // presenter.loadObjective.
        customFrag.setPresenter(new ObjectiveDetailPresenter(this, customFrag));
        loadFragment(customFrag);

    }
}
