/*
 * Hosts the medical test screen: makeIntent builds an explicit intent to this activity, and
 * configView loads a new MedicalTestFragment through the base activity's loadFragment.
 */
package com.solbefen.bwom.presentation.medicaltest;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.solbefen.bwom.presentation.base.BaseActivity;

public class MedicalTestActivity extends BaseActivity {
    public static Intent makeIntent(@NonNull Context context) {
        return new Intent(context, MedicalTestActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        loadFragment(MedicalTestFragment.newInstance());
    }
}
