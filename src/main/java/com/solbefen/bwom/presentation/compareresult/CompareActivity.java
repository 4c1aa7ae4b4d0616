/*
 * Hosts the comparison screen: configView creates a CompareFragment, wires it to a new
 * ComparePresenter built from this activity and that fragment, then loads it. makeIntent gives
 * callers the intent that opens it.
 */
package com.solbefen.bwom.presentation.compareresult;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.presentation.base.BaseActivity;

public class CompareActivity extends BaseActivity {

    public static Intent makeIntent(Context context) {
        return new Intent(context, CompareActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        CompareFragment fragment = CompareFragment.newInstance();
        fragment.setPresenter(new ComparePresenter(this, fragment));
        this.loadFragment(fragment);
    }

}
