/*
 * Edits the signed-in user's account from a form filled with UserController's stored user. Each
 * action checks its input locally, shows the progress dialog, then calls a UserController method
 * that returns a Task. Its continuation dismisses the dialog and either confirms the change or
 * shows the task's error message. The partner membership line is looked up asynchronously and
 * appears only if the lookup succeeds. Legal texts open PrivacyActivity by PrivacyType.
 */
package com.solbefen.bwom.presentation.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bzutils.BZUtils;
import com.solbefen.bwom.R;
import com.solbefen.bwom.domain.controllers.AllianceController;
import com.solbefen.bwom.domain.controllers.UserController;
import com.solbefen.bwom.domain.models.realm.User;
import com.solbefen.bwom.enums.PrivacyType;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.privacy.PrivacyActivity;
import com.solbefen.bwom.utils.FormUtils;

/**
 * Profile: change the name or the password, see the partner membership, read the legal texts, log
 * out or delete the account. A saved name sets RESULT_OK so MainActivity reloads.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameInput;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;

    public static Intent makeIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_profile;
    }

    @Override
    protected void configView() {
        nameInput = $(R.id.profile_name_input);
        oldPasswordInput = $(R.id.profile_old_password_input);
        newPasswordInput = $(R.id.profile_new_password_input);
        User user = UserController.getUser();
        // Without a stored user, the name and email views keep whatever the layout gives them.
        if (user != null) {
            nameInput.setText(user.getFirstName());
            ((TextView) $(R.id.profile_email)).setText(user.getEmail());
        }
        $(R.id.navitation_left_item).setOnClickListener(this);
        $(R.id.profile_save_name).setOnClickListener(this);
        $(R.id.profile_change_password).setOnClickListener(this);
        $(R.id.profile_terms).setOnClickListener(this);
        $(R.id.profile_privacy).setOnClickListener(this);
        $(R.id.profile_logout).setOnClickListener(this);
        $(R.id.profile_delete_account).setOnClickListener(this);
        showMembership();
    }

    private void showMembership() {
        // The line keeps its layout visibility unless the lookup finishes without error and
        // returns a membership that exists. An error leaves it as it was.
        final TextView membership = $(R.id.profile_membership);
        AllianceController.getMembership().continueWith(task -> {
            if (task.getError() == null && task.getResult() != null && task.getResult().exists()) {
                membership.setText(getString(R.string.profile_membership, task.getResult().partnerName()));
                membership.setVisibility(View.VISIBLE);
            }
            return null;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navitation_left_item:
                finish();
                break;
            case R.id.profile_save_name:
                saveName();
                break;
            case R.id.profile_change_password:
                changePassword();
                break;
            case R.id.profile_terms:
                openPrivacy(PrivacyType.USE_CONDITIONS);
                break;
            case R.id.profile_privacy:
                openPrivacy(PrivacyType.PRIVACY_POLICY);
                break;
            case R.id.profile_logout:
                getBwomApplication().logoutUser();
                finish();
                break;
            case R.id.profile_delete_account:
                confirmDeleteAccount();
                break;
        }
    }

    private void saveName() {
        String name = nameInput.getText().toString();
        // Only the trimmed name is validated, but the text is sent as typed: " Ana " passes as
        // "Ana" and is saved with its spaces.
        if (!FormUtils.isNameValid(name.trim())) {
            nameInput.setError(getString(R.string.register_name_error));
            return;
        }
        showProgressDialog();
        UserController.updateUser(this, name).continueWith(task -> {
            dismissProgressDialog();
            if (task.getError() == null && task.isCompleted()) {
                // The result is set without finishing. The caller therefore receives RESULT_OK
                // only when the user later leaves this screen.
                setResult(Activity.RESULT_OK);
                BZUtils.showSimpleMessage(this, getString(R.string.profile_name_saved));
            } else {
                showError(task.getError().getMessage());
            }
            return null;
        });
    }

    private void changePassword() {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        // Only the new password is checked here. Whether the old one is correct is left to the
        // server.
        if (!FormUtils.isValidPassword(newPassword)) {
            newPasswordInput.setError(getString(R.string.login_password_error_message));
            return;
        }
        showProgressDialog();
        UserController.changePassword(this, oldPassword, newPassword).continueWith(task -> {
            dismissProgressDialog();
            if (task.getError() == null && task.isCompleted()) {
                // Both fields are cleared after a success, so neither password stays in the form.
                oldPasswordInput.setText("");
                newPasswordInput.setText("");
                BZUtils.showSimpleMessage(this, getString(R.string.profile_password_changed));
            } else {
                showError(task.getError().getMessage());
            }
            return null;
        });
    }

    private void confirmDeleteAccount() {
        // Deletion starts only from the positive button. The negative button has a null listener,
        // so it just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.profile_delete_account_question)
                .setPositiveButton(R.string.profile_delete_account, (dialog, which) -> deleteAccount())
                .setNegativeButton(R.string.profile_cancel, null)
                .show();
    }

    private void deleteAccount() {
        showProgressDialog();
        UserController.deleteAccount(this).continueWith(task -> {
            dismissProgressDialog();
            if (task.getError() == null && task.isCompleted()) {
                // Once the server confirms the deletion, the local session is cleared the same way
                // as a logout, and then the screen closes.
                getBwomApplication().logoutUser();
                finish();
            } else {
                showError(task.getError().getMessage());
            }
            return null;
        });
    }

    private void openPrivacy(PrivacyType type) {
        Intent intent = new Intent(this, PrivacyActivity.class);
        // This literal must equal PrivacyActivity.TYPE_KEY. If the two differed, PrivacyActivity
        // would find no type and hide its WebView.
        intent.putExtra("type_key", type);
        startActivity(intent);
    }
}
