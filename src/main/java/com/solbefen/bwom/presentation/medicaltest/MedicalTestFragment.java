/*
 * Medical test screen built from fragment_medicaltest. newInstance creates it with an empty
 * arguments bundle, and configView binds the help title, start button and icon through the base
 * class's $ lookup. No click handlers are attached here.
 */
package com.solbefen.bwom.presentation.medicaltest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.presentation.base.BaseFragment;
import com.solbefen.bwom.presentation.base.BasePresenter;

public class MedicalTestFragment<T extends BasePresenter> extends BaseFragment<T> {
    private TextView help_title;
    private Button start;
    private ImageView icon;

    public static MedicalTestFragment newInstance() {
        Bundle args = new Bundle();

        MedicalTestFragment fragment = new MedicalTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_medicaltest;
    }

    @Override
    public void configToolbar() {

    }

    @Override
    protected void configView(View rootView) {
        setUpView();
    }

    private void setUpView() {
        help_title = (TextView) $(R.id.medical_test_help_title);
        start = (Button) $(R.id.medical_test_button_start);
        icon = (ImageView) $(R.id.medical_test_icon);
    }
}
