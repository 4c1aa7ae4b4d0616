/*
 * Screen where the user enters a partner code and sees their current partner membership.
 * configView wires the buttons, pre-fills the code passed in through makeIntent and asks
 * AllianceController for the membership. Applying a code shows a progress dialog until the
 * request's task ends. On success it marks the result RESULT_OK, clears the input and reloads the
 * membership text. Otherwise it shows an error alert.
 */
package com.solbefen.bwom.presentation.alliance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.AllianceController;
import com.solbefen.bwom.presentation.base.BaseActivity;

/**
 * Partner code screen: shows the current membership and applies a code, which may come from a
 * deep link (alliance/code).
 */
public class AllianceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key shared by makeIntent and configView.
     */
    private static final String EXTRA_CODE = "EXTRA_CODE";

    private EditText codeInput;
    private TextView membership;

    public static Intent makeIntent(Context context, String code) {
        Intent intent = new Intent(context, AllianceActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_alliance;
    }

    @Override
    protected void configView() {
        codeInput = $(R.id.alliance_code_input);
        membership = $(R.id.alliance_membership);
        $(R.id.alliance_apply_button).setOnClickListener(this);
        $(R.id.navitation_left_item).setOnClickListener(this);
        // A passed code only pre-fills the field; nothing is applied until the user taps apply.
        String code = getIntent().getStringExtra(EXTRA_CODE);
        if (code != null) {
            codeInput.setText(code);
        }
        // Runs on each creation, so the membership text is fetched fresh every time the screen
        // opens.
        loadMembership();
    }

    private void loadMembership() {
        AllianceController.getMembership().continueWith(task -> {
            // A failed task, a null result and a result whose exists() is false all fall through
            // to the "no membership" text.
            if (task.getError() == null && task.getResult() != null && task.getResult().exists()) {
                membership.setText(getString(R.string.alliance_membership, task.getResult().partnerName()));
            } else {
                membership.setText(R.string.alliance_no_membership);
            }
            return null;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navitation_left_item) {
            finish();
        } else if (v.getId() == R.id.alliance_apply_button) {
            applyCode();
        }
    }

    private void applyCode() {
        // Trimmed first, so a code of only spaces counts as empty and gets the inline error
        // without any request.
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            codeInput.setError(getString(R.string.alliance_code_error));
            return;
        }
        // The dialog is dismissed in the callback on both branches, so every request that starts
        // ends with it closed.
        showProgressDialog();
        AllianceController.applyAlliance(code).continueWith(task -> {
            dismissProgressDialog();
            if (task.getError() == null && task.isCompleted()) {
                // Marks success for the calling screen; it stays RESULT_OK even if the user
                // applies another code that then fails.
                setResult(Activity.RESULT_OK);
                codeInput.setText("");
                loadMembership();
            } else {
                showError(getString(R.string.alliance_code_error));
            }
            return null;
        });
    }
}
