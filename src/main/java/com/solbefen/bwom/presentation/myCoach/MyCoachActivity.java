/*
 * Hosts a test screen chosen by the id passed to makeIntent under the TEST_ID extra. configView
 * loads the survey fragment for the demo and screening ids, and a MyCoachFragment driven by a
 * TestPresenter for any other id.
 */
package com.solbefen.bwom.presentation.myCoach;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.newCode.presentation.ViewFactory;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.main.myCoach.MyCoachFragment;
import com.solbefen.bwom.presentation.test.TestPresenter;

public class MyCoachActivity extends BaseActivity {
    private static final String TEST_ID_EXTRA = "TEST_ID";

    public static Intent makeIntent(Context c, String id) {
        return new Intent(c, MyCoachActivity.class).putExtra(TEST_ID_EXTRA, id);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        String testId = getIntent().getStringExtra(TEST_ID_EXTRA);

        // The case-insensitive comparison puts the literal first, so a missing extra gives a null
        // id and takes the else branch; both ids build the survey fragment for "demo".
        if ("demo".equalsIgnoreCase(testId) || "screening".equalsIgnoreCase(testId)) {
            loadFragment(ViewFactory.INSTANCE.buildSurveyFragment("demo", this));
        } else {
            // The presenter is attached before the fragment is loaded and is tied to both this
            // activity and the fragment.
            MyCoachFragment f = MyCoachFragment.newInstance(getIntent().getStringExtra(TEST_ID_EXTRA));
            f.setPresenter(new TestPresenter(this, f));
            loadFragment(f);
        }
    }
}
