/*
 * Runs the login screen as the passive view of LoginPresenter: it reads the email and password
 * fields, forwards them with a device id to the presenter, and shows whatever results the
 * presenter calls back. The presenter and its use cases come from the Kodein bindings the activity
 * declares. Click handling goes through one onClick switch. A password-reminder dialog is built in
 * code from a single email field. On success the activity saves the access token, switches locale
 * and replaces the whole task with MainActivity.
 */
package com.solbefen.bwom.presentation.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.LinearLayout

import com.bzutils.BZUtils
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.solbefen.bwom.R
import com.solbefen.bwom.newCode.domain.entities.New
import com.solbefen.bwom.presentation.base.NewBaseActivity
import com.solbefen.bwom.presentation.custom.MessageEditText
import com.solbefen.bwom.presentation.login.model.repository.LoginRepository
import com.solbefen.bwom.presentation.login.model.useCase.DoLogin
import com.solbefen.bwom.presentation.login.model.useCase.RememberPassword
import com.solbefen.bwom.presentation.login.presenter.LoginPresenter
import com.solbefen.bwom.presentation.main.MainActivity
import com.solbefen.bwom.presentation.main.deeplinks.Navigation
import com.solbefen.bwom.presentation.news.NewsViewConfiguration
import com.solbefen.bwom.utils.LocaleHelper
import com.solbefen.bwom.utils.Utils

import kotlinx.android.synthetic.main.fragment_login.*

import java.util.Locale

class LoginActivity : NewBaseActivity(), LoginPresenter.View, View.OnClickListener {

    override val layoutId = R.layout.fragment_login

    /**
     * Resolved by type from Kodein, so it uses the LoginPresenter provider in activityModules.
     */
    override val presenter: LoginPresenter by instance()

    companion object {
        fun makeIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }

        // isPasswordVisible compares the field's input type for exact equality with
        // VISIBLE_PASSWORD, so any other type, including this one, counts as hidden.
        const val INVISIBLE_PASSWORD = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        const val VISIBLE_PASSWORD = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
    }

    /**
     * Each provider builds a new object on every lookup. The presenter gets this activity as its
     * view, and its two other arguments are resolved by type.
     */
    override val activityModules = Kodein.Module(true) {
        bind<LoginPresenter>() with provider { LoginPresenter(this@LoginActivity, instance(), instance()) }
        bind<DoLogin>() with provider { DoLogin(instance()) }
        bind<RememberPassword>() with provider { RememberPassword(instance()) }
        bind<LoginRepository>() with provider { LoginRepository.create() }
    }

    override fun configView() {
        setUpMail()
        setUpPassword()
        setUpListeners()
        setUpColorBackButton()
    }

    private fun setUpMail() {
        login_mail_input.setHint(getString(R.string.login_placeholder_email))
        login_mail_input.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    }

    private fun setUpPassword() {
        login_pass_input.setHint(getString(R.string.login_placeholder_password))
        // The password starts hidden; the drawable tap toggles it afterwards.
        changeVisibilityPasswordTo(LoginActivity.INVISIBLE_PASSWORD)

        // Long-press is turned off on the password field.
        login_pass_input.setLongClickable(false)
        login_pass_input.setDrawableIcon(R.drawable.reveal_password)
        login_pass_input.setOnDrawableTapped (object : MessageEditText.OnDrawableTapped {
            override fun onDrawableTapped() {
                commutePasswordFieldVisibility()
            }
        })
    }

    private fun commutePasswordFieldVisibility() {
        // Toggles between the two constants. For example, after a tap on a hidden field the type
        // becomes VISIBLE_PASSWORD, and a second tap sets it back to INVISIBLE_PASSWORD.
        if (isPasswordVisible())
            changeVisibilityPasswordTo(LoginActivity.INVISIBLE_PASSWORD)
        else
            changeVisibilityPasswordTo(LoginActivity.VISIBLE_PASSWORD)
    }

    private fun changeVisibilityPasswordTo(type: Int) {
        login_pass_input.setInputType(type)
    }

    private fun isPasswordVisible(): Boolean {
        return login_pass_input.inputType == LoginActivity.VISIBLE_PASSWORD
    }

    private fun setUpListeners() {
        login_enter_button.setOnClickListener(this)
        login_forgot_button.setOnClickListener(this)
        navitation_left_item.setOnClickListener(this)
    }

    private fun setUpColorBackButton() {
        navitation_left_item.setColorFilter(ContextCompat.getColor(this, R.color.bw_medium_green), android.graphics.PorterDuff.Mode.MULTIPLY)
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here does nothing.
        when (v?.id) {
            R.id.login_enter_button -> {
                doLogin()
            }
            R.id.login_forgot_button -> {
                showAlertForRememberPassword()
            }
            R.id.navitation_left_item -> {
                finish()
            }
        }
    }

    private fun doLogin() {
        // Old field errors are cleared first, so only errors reported for this attempt stay on
        // screen.
        login_mail_input.hideErrorMessage()
        login_pass_input.hideErrorMessage()
        // The raw field texts are passed unchecked; the presenter reports problems back through
        // showEmailError and showPasswordError.
        presenter.doLogin(login_mail_input.text, login_pass_input.text, Utils.getDeviceId(this))
    }

    override fun fillEmail(email: String) {
        login_mail_input.setText(email)
    }

    override fun fillPassword(password: String) {
        login_pass_input.setText(password)
    }

    override fun sharedPreferences(accessToken: String) {
        // Writes the token under "access_token" in a private preferences file on the application
        // object, with an asynchronous apply.
        bwomApplication.getSharedPreferences("com.solbefen.womalaandroid", Context.MODE_PRIVATE).edit().putString("access_token", accessToken).apply()
    }

    override fun showLoginSuccess() {
        // The locale is applied before MainActivity starts, so the new screen opens in the app
        // language.
        LocaleHelper.changeLanguage(this, Locale(LocaleHelper.getAppLanguage()))
        val intent = MainActivity.makeIntent(this)
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from MainActivity cannot
        // return to login.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The result is set before finish, so a caller started for a result receives RESULT_OK.
        setResult(RESULT_OK)
        this.finish()
        startActivity(intent)
    }

    override fun logoutUser() {
        bwomApplication.logoutUser()
    }

    override fun showLoginError(errorCode: String?) {

        // A null code shows no message at all.
        errorCode?.let {
            // Error codes map to string resources with '-' replaced by '_'
            val names = errorCode.replace("-", "_")

            // Each code needs a matching string in that package, e.g. "a-b" needs a string named
            // a_b. Otherwise getIdentifier returns 0 and the raw code is shown.
            val resId = resources.getIdentifier(names,
                    "string", "com.solbefen.womalaandroid")
            BZUtils.showSimpleMessage(this, if (resId != 0) getString(resId) else errorCode)
        }

    }

    override fun showEmailError(errorId: Int) {
        login_mail_input.showErrorMessage(getString(errorId))
    }

    override fun showPasswordError(errorId: Int) {
        login_pass_input.showErrorMessage(getString(errorId))
    }

    override fun showMessageSuccessForRememberPassword() {
        BZUtils.showSimpleMessage(this, getString(R.string.forgotPassword_ok_alert))
    }

    override fun showSimpleMessage(errorId: Int) {
        BZUtils.showSimpleMessage(this, getString(errorId))
    }

    override fun showAlertForRememberPassword() {
        // A fresh field and container are built each time the dialog opens, so no text is kept
        // from an earlier dialog.
        val emailField = getTextFieldForEmail()
        val alertContainer = getContainerForAlertWith(emailField)
        getAlertForRememberPassword(alertContainer, emailField).create().show()
    }

    private fun getTextFieldForEmail(): MessageEditText {
        val editText = MessageEditText(this)
        editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        editText.setHint(getString(R.string.forgotPassword_title_alert_placeholder))
        return editText
    }

    private fun getContainerForAlertWith(emailField: MessageEditText): LinearLayout {
        // The email field fills the dialog width and wraps its height.
        val lparams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        val alertContainer = LinearLayout(this)
        alertContainer.orientation = LinearLayout.VERTICAL
        alertContainer.addView(emailField, lparams)
        return alertContainer
    }

    private fun getAlertForRememberPassword(container: LinearLayout, emailField: MessageEditText): AlertDialog.Builder {
        val alert = AlertDialog.Builder(this)
        alert.setView(container)
        alert.setTitle(R.string.forgotPassword_title_alert)
        alert.setPositiveButton(R.string.forgotPassword_ok_button, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
                di.dismiss()
                // The field text goes to the presenter even when it is empty; the dialog is
                // already dismissed by then.
                presenter.rememberPasswordFor(emailField.text)
            }
        })

        alert.setNegativeButton(R.string.forgotPassword_cancel_button, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
                di.dismiss()
            }
        })

        return alert
    }

  override fun hideKeyboard() {
        BZUtils.hideKeyboard(this)
  }

    override fun onNewsSuccess(news: New) {
        // The presenter is passed along with the configuration built from the news item.
        Navigation().navigateToNews(this, NewsViewConfiguration.configureFrom(news), presenter)
    }
}
