/*
 * Opens the detail screen for one exercise id and always reports RESULT_OK to the caller when the
 * screen closes.
 */
package com.solbefen.bwom.presentation.exercise;

import android.content.Context;
import android.content.Intent;

import com.solbefen.bwom.presentation.base.BaseActivity;

public class ExerciseDetailActivity extends BaseActivity {
    /**
     * Builds the launch intent; the id is stored under "EXTRA_ID", the same key configView reads
     * back.
     */
    public static Intent makeIntent(Context from, String id) {
        return new Intent(from, ExerciseDetailActivity.class)
                .putExtra("EXTRA_ID", id);
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void configView() {
        Intent intent = getIntent();
        ExerciseDetailFragment fragment = ExerciseDetailFragment.newInstance(intent.getStringExtra("EXTRA_ID"));
        // The presenter is created here and injected before the fragment is loaded, so the
        // fragment does not need to build its own.
        fragment.setPresenter(new ExerciseDetailPresenter(this, fragment));
        loadFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // Setting RESULT_OK before finish means a back press returns the same result as the
        // toolbar back button in the fragment.
        setResult(RESULT_OK);
        finish();
    }
}
