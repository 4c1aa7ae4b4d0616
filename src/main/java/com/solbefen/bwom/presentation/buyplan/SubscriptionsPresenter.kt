/*
 * Runs the subscription purchase screen: it loads a goal's offers, applies promocodes, starts
 * Google Play purchases, validates them, restores pending purchases and sends analytics events.
 * Each operation wraps a PurchasesController Bolts task, usually between showing and dismissing
 * the activity's progress dialog, then sends the result to the view or an error to the activity.
 * The purchase methods store the product id, purchase type and, for subscriptions, the duration.
 * Later error and success events read these fields, so a purchase method must run before
 * validatePurchase or sendAnalyticErrorEvent, or reading a lateinit field throws.
 */
package com.solbefen.bwom.presentation.buyplan

import android.app.Activity

import bolts.Task

import com.solbefen.bwom.domain.controllers.PurchasesController
import com.solbefen.bwom.domain.controllers.UserController
import com.solbefen.bwom.domain.models.realm.PlanPurchase
import com.solbefen.bwom.domain.models.realm.SubscriptionPurchase
import com.solbefen.bwom.presentation.base.BaseActivity
import com.solbefen.bwom.presentation.base.BaseFragment
import com.solbefen.bwom.tracking.AnalyticsTracker
import com.solbefen.bwom.tracking.EVENTLIST
import com.solbefen.bwom.tracking.EventData
import com.solbefen.bwom.tracking.result
import com.solbefen.bwom.utils.Utils

class SubscriptionsPresenter(private val activity: BaseActivity, private val view: SubscriptionsContract.View)
    : SubscriptionsContract.Presenter {
    /**
     * Google Play id of the product last passed to purchaseSubscription or purchasePlan, attached
     * to every purchase analytics event.
     */
    lateinit var productElementId: String
    val PURCHASE_PLAN = "PURCHASE_PLAN"
    val PURCHASE_SUBSCRIPTION = "PURCHASE_SUBSCRIPTION"
    /**
     * Holds one of the two constants above and decides whether sendErrorEvent and sendSuccessEvent
     * use plan or subscription event names.
     */
    lateinit var  purchaseType : String
    /**
     * Set only by purchaseSubscription and read only while purchaseType is PURCHASE_SUBSCRIPTION,
     * so a plan-only flow never touches it.
     */
    lateinit var  productDuration : String
    /**
     * Computed once at construction from the activity.
     */
    val deviceId = Utils.getDeviceId(activity)

    override fun start() {
    }

    /**
     * The subscription list comes from PurchasesController.getGoalSubscriptions(goalId) after the
     * fetch finishes, not from the task result; the task result supplies only the optional plan.
     */
    override fun loadSubscriptions(goalId: String) {
        activity.showProgressDialog()
        // continueWith runs on success and on failure, so the dialog is dismissed in both
        // branches.
        PurchasesController.getPurchasesForGoal(activity, goalId).continueWith {
            activity.dismissProgressDialog()
            if (it.error == null && it.isCompleted) {
                view.showSubscriptions(PurchasesController.getGoalSubscriptions(goalId))

                if (it.result.plan != null) {
                    view.showPlan(it.result.plan!!)
                }
            } else {
                activity.showError(it.error.message)
            }
            // The continuation must return a value; null is returned because nothing is chained
            // after it.
            null
        }
    }

    /**
     * Follows the loadSubscriptions flow, but on success it hides the promocode input, and a
     * failure goes to the view's promocode error instead of the activity.
     */
    override fun applyPromocode(goalId: String, promocode: String) {
        activity.showProgressDialog()
        PurchasesController.getPurchasesForGoalWithPromocode(activity, goalId, promocode).continueWith {
            activity.dismissProgressDialog()
            if (it.error == null && it.isCompleted) {
                view.hidePromocode()
                view.showSubscriptions(PurchasesController.getGoalSubscriptions(goalId))

                if (it.result.plan != null) {
                    view.showPlan(it.result.plan!!)
                }
            } else {
                view.showPromoCodeError(it.error.message)
            }
            null
        }
    }

    /**
     * State is recorded before the purchase starts so that a later validatePurchase reports this
     * product's id and duration.
     */
    override fun purchaseSubscription(fragment: BaseFragment<*>, product: SubscriptionPurchase) {
        productElementId = product.googlePlayId
        purchaseType = PURCHASE_SUBSCRIPTION
        productDuration = product.duration
        AnalyticsTracker.trackEvent(EventData(EVENTLIST.result("ACTION_BUTTON_CLICK",product.duration), productElementId, deviceId))
        // The task result is a product id. It is looked up as a subscription first, then as a
        // plan. A promocode on the subscription wins over one on the plan, and either wins over
        // the plain purchase result.
        PurchasesController.purchaseGoogleSubscription(fragment, product).continueWith {
            if (it.error == null && it.isCompleted) {
                val subProduct = PurchasesController.getSubscriptionForId(it.result)
                val planProduct = PurchasesController.getPlanForId(it.result)
                if(subProduct != null && subProduct.promocode != null) {
                    view.showPromocodeAlert(subProduct.promocode!!)
                } else
                if(planProduct != null && planProduct.promocode != null) {
                    view.showPromocodeAlert(planProduct.promocode!!)
                } else {
                    view.showPurchaseResult()
                }
            } else {
                // Unlike purchasePlan, a failure here only shows the error and sends no analytics
                // error event.
                activity.showError(it.error.message)
            }
            null
        }
    }

    private fun trackSubscriptionErrorEvent(task: Task<String>, productElementId: String, deviceId: String, productDuration: String){
        val message = task.error.message
        val errorMessage: String = task.error.message.toString()
        AnalyticsTracker.trackEvent(EventData(EVENTLIST.result("ACTION_ERROR", productDuration), productElementId, deviceId, errorMessage))

    }

    /**
     * Sets purchaseType to plan but leaves productDuration as it was, which is harmless because
     * the event builders check purchaseType first.
     */
    override fun purchasePlan(fragment: BaseFragment<*>, purchase: PlanPurchase) {
        productElementId = purchase.googlePlayId
        purchaseType = PURCHASE_PLAN
        AnalyticsTracker.trackEvent(EventData("monthly_plan_payment_tried", productElementId, deviceId))
        PurchasesController.purchaseGoogleProduct(fragment, purchase).continueWith {
            if (it.error == null && it.isCompleted) {
                val subProduct = PurchasesController.getSubscriptionForId(it.result)
                val planProduct = PurchasesController.getPlanForId(it.result)
                if(subProduct != null && subProduct.promocode != null) {
                    view.showPromocodeAlert(subProduct.promocode!!)
                } else
                if(planProduct != null && planProduct.promocode != null){
                    view.showPromocodeAlert(planProduct.promocode!!)
                } else {
                    view.showPurchaseResult()
                }
            } else {
                // The error is tracked before it is shown, using the id stored above.
                trackPlanErrorEvent(it, productElementId, deviceId)
                activity.showError(it.error.message)
            }
            null
        }
    }

    /**
     * Uses sendErrorEvent, so the event name still follows purchaseType. A null error message
     * becomes the text "null" through toString.
     */
    private fun trackPlanErrorEvent(task: Task<String>, productElementId: String, deviceId: String){
        val message = task.error.message
        val errorMessage: String = task.error.message.toString()
        sendErrorEvent(productElementId, deviceId, errorMessage)
    }

    /**
     * A null message drops the event; productElementId must already be set by a purchase method.
     */
    override fun sendAnalyticErrorEvent(message: String?){
        if ((productElementId != null) && (deviceId != null) && (message != null)) {
            sendErrorEvent(productElementId,deviceId, message)
        }
    }
    /**
     * Example: after purchaseSubscription and then purchasePlan, purchaseType is PURCHASE_PLAN, so
     * the name stays "monthly_plan_payment_failed" even though productDuration still holds the
     * subscription's duration.
     */
    private fun sendErrorEvent(productElementId: String, deviceId: String, errorMessage: String){
        var eventName = "monthly_plan_payment_failed"
        if(purchaseType == PURCHASE_SUBSCRIPTION && productDuration != null ) {
            eventName = EVENTLIST.result("ACTION_ERROR", productDuration)
        }
        AnalyticsTracker.trackEvent(EventData(eventName, productElementId, deviceId, errorMessage))
    }

    /**
     * Chooses the name the same way as sendErrorEvent, using ACTION_SUCCESS for subscriptions.
     */
    private fun sendSuccessEvent() {
        var eventName = "monthly_plan_payment_successfully_processed"
        if(purchaseType == PURCHASE_SUBSCRIPTION && productDuration != null ) {
            eventName = EVENTLIST.result("ACTION_SUCCESS", productDuration)
        }
        AnalyticsTracker.trackEvent(EventData(eventName, productElementId, deviceId))
    }

    /**
     * Needs both the purchase data and its signature. If either is null, only a "Purchase fails"
     * analytics error is sent, with no dialog or server call.
     */
    override fun validatePurchase(purchaseData: String?, dataSignature: String?) {
        if (purchaseData !=null && dataSignature !=null) {
            activity.showProgressDialog()
            PurchasesController.purchaseProduct(activity, purchaseData, dataSignature).continueWith {
                if (it.error == null && it.isCompleted) {
                    activity.dismissProgressDialog(true)
                    // The success event is sent before the view is told, for both plan and
                    // subscription purchases.
                    sendSuccessEvent()
                    val subProduct = PurchasesController.getSubscriptionForId(it.result)
                    val planProduct = PurchasesController.getPlanForId(it.result)
                    if(subProduct != null && subProduct.promocode != null) {
                        view.showPromocodeAlert(subProduct.promocode!!)
                    } else
                    if(planProduct != null && planProduct.promocode != null) {
                        view.showPromocodeAlert(planProduct.promocode!!)
                    } else {
                        view.showPurchaseResult()
                    }
                } else {
                    trackPlanErrorEvent(it, productElementId, deviceId)
                    activity.dismissProgressDialog(false)
                    activity.showError(it.error.message)
                }
                null
            }
        }
        else {
            sendAnalyticErrorEvent("Purchase fails")
        }
    }

    override fun checkPendingPurchases() {
        activity.showProgressDialog()
        // Restore consumable purchases first, then subscriptions
        PurchasesController.restoreConsumablePurchases(activity).continueWith {
            // Because continueWith ignores the outer task's error, subscriptions are restored even
            // if the consumable restore failed, and errors from both are never shown.
            PurchasesController.restoreSubscriptionPurchases(activity).continueWith {
                activity.dismissProgressDialog()
                // The purchase result is shown only when restoring left a subscription active.
                if (UserController.userHasSubscriptionActive()) {
                    view.showPurchaseResult()
                }
                null
            }
            null
        }
    }

    /**
     * Finishes the activity with RESULT_OK once the user fetch task completes, whether or not the
     * fetch succeeded.
     */
    override fun refreshUser() {
        UserController.fetchAndSaveUser(activity).continueWith {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            null
        }
    }
}
