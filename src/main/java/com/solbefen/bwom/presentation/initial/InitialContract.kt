/*
 * Defines the two-way contract between the start screen's presenter, which checks and refreshes
 * the stored user, and the view, which carries out the routing.
 */
package com.solbefen.bwom.presentation.initial

import com.solbefen.bwom.presentation.base.BasePresenter
import com.solbefen.bwom.presentation.base.BaseView

interface InitialContract {

    interface Presenter : BasePresenter {

        fun checkUser(): Boolean

        fun fetchUser()
    }

    interface View : BaseView<Presenter> {

        fun routeApp()

        fun openApp()

        fun showButtons()

        fun goToQuestionnaire()

        fun goToLogin()
    }
}
