/*
 * Drives the login screen: it validates email and password, runs the login use case, and on
 * success stores the login, sends a tracking event, passes the access-token string to the view and
 * then fetches news. The view comes through the weak delegate and is read as nullable, so each
 * view call is skipped when it yields null. The NewsService is created lazily on the first
 * successful login, and its callbacks either show news or report login success directly. The
 * view's later accept, refuse or close actions send a confirmation for the stored news item, or
 * log the user out when blocking news is refused.
 */
package com.solbefen.bwom.presentation.login.presenter

import com.solbefen.bwom.R
import com.solbefen.bwom.domain.managers.AuthManager
import com.solbefen.bwom.newCode.domain.entities.New
import com.solbefen.bwom.newCode.domain.entities.NewsConfirmationRequest
import com.solbefen.bwom.newCode.domain.services.NewsService
import com.solbefen.bwom.presentation.LifecycleSubscriber
import com.solbefen.bwom.presentation.weak
import com.solbefen.bwom.presentation.login.model.useCase.DoLogin
import com.solbefen.bwom.presentation.login.model.useCase.RememberPassword
import com.solbefen.bwom.presentation.news.NewsListener
import com.solbefen.bwom.tracking.BWomTracker
import com.solbefen.bwom.tracking.EventData
import com.solbefen.bwom.utils.FormUtils

class LoginPresenter(view: View, private val doLogin: DoLogin, private val rememberPassword: RememberPassword) : NewsListener, LifecycleSubscriber {

    /**
     * Last news item received; read when sending confirmations and when deciding whether a refusal
     * logs the user out.
     */
    private var news: New? = null
    private val view by weak(view)
    /**
     * Created and wired by configureNewsService on first use, so its callbacks are registered only
     * once per presenter.
     */
    private var newsService: NewsService? = null

    fun start() {

    }

    fun doLogin(email: String, password: String, deviceId: String) {
        // If the email is invalid, checkPassword is not evaluated, so only the email error is
        // shown.
        if (checkEmail(email) && checkPassword(password)) {
            view?.showProgressDialog()
            view?.hideKeyboard()
            // continueWith runs whether the task succeeded or failed, so the progress dialog is
            // dismissed in both branches.
            doLogin.execute(email, password, deviceId).continueWith {
                view?.dismissProgressDialog()
                if (it.error == null && it.isCompleted) {
                    AuthManager.saveLogin(it.result)
                    sendEvent("login_successfully_processed", email, deviceId)
                    // The string is the token type, a space, then the token, for example Bearer
                    // abc123.
                    AuthManager.getAccessToken()?.let {
                        view?.sharedPreferences(
                                "${it.tokenType} ${it.token}"
                        )
                    }
                    // The step after login waits on the news result: each news callback ends in
                    // either onNewsSuccess or showLoginSuccess.
                    getNews()
                } else {
                    // The message may be null, which showLoginError accepts as a nullable String.
                    val errorCode = it.error.message
                    view?.showLoginError(errorCode)
                }
                // The continuation's result is not used, so null is returned.
                null
            }
        }
    }

    fun rememberPasswordFor(email: String) {
        // An invalid email here shows a simple message instead of the field error that checkEmail
        // shows.
        if (FormUtils.isValidEmail(email)) {
            view?.showProgressDialog()
            rememberPassword.execute(email).continueWith {
                view?.dismissProgressDialog()

                if (it.error == null && it.isCompleted) {
                    view?.showMessageSuccessForRememberPassword()
                } else {
                    val errorMessage = it.error.message
                    view?.showLoginError(errorMessage)
                }
                null
            }
        } else {
            view?.showSimpleMessage(R.string.login_email_error)
        }
    }

    private fun checkEmail(email: String): Boolean {
        if (!FormUtils.isValidEmail(email)) {
            view?.showEmailError(R.string.login_email_error)
            return false
        }
        return true
    }

    private fun checkPassword(password: String): Boolean {
        if (!FormUtils.isValidPassword(password)) {
            view?.showPasswordError(R.string.login_password_error_message)
            return false
        }
        return true
    }

    //region Tracking
    private fun sendEvent(event: String, userName: String, deviceId: String) {
        // The fourth EventData argument is left empty for this event.
        val data = EventData(event, userName, deviceId, "")
        BWomTracker().trackEvent(data)
    }
    //endregion

    //region news
    private fun getNews() {
        if (newsService == null) {
            configureNewsService()
        }
        newsService!!.getNews()
    }

    private fun configureNewsService() {
        newsService = NewsService.create()
        // Success keeps the item for later confirmation and shows it; the error and empty
        // callbacks both skip news and complete the login.
        newsService!!.onGetNewsSuccess {
            news = it
            view?.onNewsSuccess(news = it)
        }

        newsService!!.onGetNewsError {
            view?.showLoginSuccess()
        }

        newsService!!.onGetNewsEmpty {
            view?.showLoginSuccess()
        }
    }

    override fun acceptNewsAction() {
        // The confirmation is sent before the view moves on to login success.
        sendSelectedOptionToNewsConfirmation("button1")
        view?.showLoginSuccess()
    }

    private fun sendSelectedOptionToNewsConfirmation(
        selectedOption: String
    ) {
        // Nothing is sent when no news item was stored, for example when the news request failed
        // or came back empty.
        if (newsService != null && news != null) {
            val newsConfirmationRequest = NewsConfirmationRequest(
                news!!.id,
                selectedOption)
            newsService!!.newsConfirmation(newsConfirmationRequest)
        }
    }

    /**
     * Closing the news prompt is treated as a refusal.
     */
    override fun close() {
        refuseNewsAction()
    }

    override fun refuseNewsAction() {
        // Refusing blocking news logs the user out without sending a confirmation; otherwise the
        // confirmation is sent and the login completes.
        if (news != null && news!!.blocking) {
            view?.logoutUser()
        } else {
            sendSelectedOptionToNewsConfirmation("button2")
            view?.showLoginSuccess()
        }
    }
    //endregion

    interface View {
        fun showProgressDialog()

        fun dismissProgressDialog()

        fun showEmailError(errorId: Int)

        fun showPasswordError(errorId: Int)

        fun showLoginError(errorCode: String?)

        fun showError(message: String)

        fun hideKeyboard()

        fun showMessageSuccessForRememberPassword()

        fun showSimpleMessage(errorId: Int)

        fun showLoginSuccess()

        fun onNewsSuccess(news: New)

        fun showAlertForRememberPassword()

        fun fillEmail(email: String)

        fun fillPassword(password: String)

        /**
         * Receives the combined token type and token string built in doLogin.
         */
        fun sharedPreferences(accessToken: String)

        /**
         * Called only when blocking news is refused.
         */
        fun logoutUser()
    }

}
