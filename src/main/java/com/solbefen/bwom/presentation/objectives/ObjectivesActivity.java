package com.solbefen.bwom.presentation.objectives;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseActivity;

/**
 * ObjectivesActivity: Activity to packaged the fragment for objectives
 */
public class ObjectivesActivity extends BaseActivity {


    /**
     * Takes no extras. The list fragment gets its data through its presenter.
     */
    public static Intent makeIntent(Context context){
        return new Intent(context, ObjectivesActivity.class);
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

        ObjectivesFragment objectivesFrag = ObjectivesFragment.newInstance();
        // Fragment and presenter reference each other. The presenter also gets the activity so it
        // can show errors on it.
        objectivesFrag.setPresenter(new ObjectivesPresenter(this, objectivesFrag));
        loadFragment(objectivesFrag);
    }
}
