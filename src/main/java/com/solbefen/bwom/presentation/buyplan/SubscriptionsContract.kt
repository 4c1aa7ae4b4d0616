/*
 * Declares the screen contract for buying subscriptions and plans. The presenter loads the offers
 * for a goal, applies promo codes, starts purchases from a given fragment, validates what a
 * purchase returns and reloads the user. It answers only through the view's show and hide
 * callbacks. Both halves are wired together through BaseView<Presenter>.
 */
package com.solbefen.bwom.presentation.buyplan

import com.solbefen.bwom.domain.models.realm.PlanPurchase
import com.solbefen.bwom.domain.models.Promocode
import com.solbefen.bwom.domain.models.realm.SubscriptionPurchase
import com.solbefen.bwom.presentation.base.BaseFragment
import com.solbefen.bwom.presentation.base.BasePresenter
import com.solbefen.bwom.presentation.base.BaseView

interface SubscriptionsContract {

    interface View : BaseView<Presenter> {
        fun showSubscriptions(subscriptions: List<@JvmSuppressWildcards SubscriptionPurchase>)
        fun showPlan(plan: PlanPurchase)
        fun hidePromocode()
        fun showPromoCodeError(message: String?)
        fun showPromocodeAlert(promocode: Promocode)
        fun showPurchaseResult()
    }

    interface Presenter : BasePresenter {
        fun loadSubscriptions(goalId: String)
        fun applyPromocode(goalId: String, promocode: String)
        fun purchaseSubscription(fragment: BaseFragment<*>, product: SubscriptionPurchase)
        fun purchasePlan(fragment: BaseFragment<*>, purchase: PlanPurchase)
        fun sendAnalyticErrorEvent(message: String?)
        fun validatePurchase(purchaseData: String?, dataSignature: String?)
        fun checkPendingPurchases()
        fun refreshUser()
    }
}
