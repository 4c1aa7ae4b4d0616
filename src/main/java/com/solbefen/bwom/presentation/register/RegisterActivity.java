/*
 * Checks the sign-up form, then lays a terms fragment over it; that fragment reports back through
 * NewsListener. Accepting starts register, which chains two tasks. The first creates the account
 * and saves the new user's id, email, name and language. The second logs in, and its LoginResponse
 * is stored, the token copied to preferences and a registration event sent before the main screen
 * opens. If either task fails, the chain skips ahead to the final continuation, which shows that
 * error.
 */
package com.solbefen.bwom.presentation.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.LoginResponse;
import com.solbefen.bwom.domain.controllers.AuthController;
import com.solbefen.bwom.domain.controllers.EventController;
import com.solbefen.bwom.domain.managers.AuthManager;
import com.solbefen.bwom.domain.models.realm.AccessToken;
import com.solbefen.bwom.presentation.base.BaseActivity;
import com.solbefen.bwom.presentation.news.NewsFragment;
import com.solbefen.bwom.presentation.news.NewsListener;
import com.solbefen.bwom.presentation.news.NewsViewConfiguration;
import com.solbefen.bwom.utils.FormUtils;
import com.solbefen.bwom.utils.LocaleHelper;

/**
 * Sign-up form: name, email and password, then the terms screen; accepting the terms creates the
 * account, logs in and opens MainActivity (RESULT_OK for the questionnaire that started it).
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, NewsListener {

    private EditText nameInput;
    private EditText mailInput;
    private EditText passInput;

    private NewsFragment termsFragment;

    public static Intent makeIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected void configView() {
        nameInput = $(R.id.register_name_input);
        mailInput = $(R.id.register_mail_input);
        passInput = $(R.id.register_pass_input);
        $(R.id.register_button).setOnClickListener(this);
        $(R.id.navitation_left_item).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navitation_left_item) {
            finish();
        } else if (v.getId() == R.id.register_button) {
            checkForm();
        }
    }

    /**
     * All errors are cleared first, then the fields are checked in order: name, email, password.
     * Only the first failing field gets an error, so correcting it can reveal the next one.
     */
    private void checkForm() {
        nameInput.setError(null);
        mailInput.setError(null);
        passInput.setError(null);
        // Name and email are checked trimmed and the password as typed, which matches what
        // register later sends.
        if (!FormUtils.isNameValid(nameInput.getText().toString().trim())) {
            nameInput.setError(getString(R.string.register_name_error));
        } else if (!FormUtils.isValidEmail(mailInput.getText().toString().trim())) {
            mailInput.setError(getString(R.string.login_email_error));
        } else if (!FormUtils.isValidPassword(passInput.getText().toString())) {
            passInput.setError(getString(R.string.login_password_error_message));
        } else {
            showTerms(NewsViewConfiguration.Companion.acceptConfiguration(this));
        }
    }

    private void showTerms(NewsViewConfiguration configuration) {
        // Any terms fragment already shown is removed first, so switching from the accept screen
        // to the refusal screen never stacks two of them.
        hideTerms();
        // The navigation returns the fragment it added. It is kept so hideTerms can remove it
        // later.
        termsFragment = getNavigation().navigateToNews(this, configuration, this);
    }

    private void hideTerms() {
        if (termsFragment != null) {
            removeFragment(termsFragment);
            termsFragment = null;
        }
    }

    /**
     * Accepting, on the terms or on the refusal screen, creates the account.
     */
    @Override
    public void acceptNewsAction() {
        hideTerms();
        register();
    }

    /**
     * Refusing the terms shows the refusal screen, whose first button closes the terms.
     */
    @Override
    public void refuseNewsAction() {
        showTerms(NewsViewConfiguration.Companion.refuseConfiguration(this));
    }

    @Override
    public void close() {
        // Closing only removes the terms. The form stays filled, so the user can send it again.
        hideTerms();
    }

    private void register() {
        final String firstName = nameInput.getText().toString().trim();
        final String email = mailInput.getText().toString().trim();
        final String password = passInput.getText().toString();
        final AuthController authController = new AuthController();
        showProgressDialog();
        authController.register(this, email, firstName, password, "1")
                .onSuccessTask(task -> {
                    // This is saved before the login request, so the registration record stays
                    // stored even if the login then fails.
                    AuthManager.saveRegister(task.getResult().getUserId(), email, firstName, LocaleHelper.getAppLanguage());
                    return authController.login(this, email, password);
                })
                .continueWith(task -> {
                    dismissProgressDialog();
                    if (task.getError() == null && task.isCompleted()) {
                        saveLogin(task.getResult());
                        getNavigation().navigationToMainActivity(this);
                    } else {
                        showError(task.getError().getMessage());
                    }
                    return null;
                });
    }

    private void saveLogin(LoginResponse loginResponse) {
        AuthManager.saveLogin(loginResponse);
        AccessToken token = AuthManager.getAccessToken();
        if (token != null) {
            // The token is also kept in preferences as the type and token joined by a space. For
            // example, type Bearer with token abc gives "Bearer abc".
            getSharedPreferences("com.solbefen.womalaandroid", Context.MODE_PRIVATE).edit()
                    .putString("access_token", token.getTokenType() + " " + token.getToken()).apply();
        }
        // The event carries the user id from the login response, not the id saved after
        // registering.
        EventController.sendEvent(this, EventController.EVENT_REGISTRATION, loginResponse.getUser().getId());
    }
}
