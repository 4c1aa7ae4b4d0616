/*
 * Hosts the initial test: configView builds an InitialTestFragment, gives it a TestPresenter that
 * holds both this activity and the fragment, and loads it. The fragment then sets this activity's
 * result and finishes it.
 */
package com.solbefen.bwom.presentation.test;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.presentation.base.BaseActivity;

public class InitialTestActivity extends BaseActivity {

    public static Intent makeIntent(Context context) {
        return new Intent(context, InitialTestActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        InitialTestFragment fragment = InitialTestFragment.newInstance();
        fragment.setPresenter(new TestPresenter(this, fragment));
        loadFragment(fragment);
    }
}
