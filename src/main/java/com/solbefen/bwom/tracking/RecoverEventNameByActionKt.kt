/*
 * Maps a payment action and a subscription duration to an analytics event name through a fixed
 * table, matching both keys without regard to case.
 */
@file:JvmName("RecoverEventNameByActionKt")

package com.solbefen.bwom.tracking

/**
 * Has one row for each combination of three actions and three durations, so every pair appears
 * exactly once.
 */
val EVENTLIST: List<RecoverEventNameByAction> = listOf(
    RecoverEventNameByAction("ACTION_BUTTON_CLICK", "month", "monthly_subscription_payment_tried"),
    RecoverEventNameByAction("ACTION_BUTTON_CLICK", "year", "anual_subscription_payment_tried"),
    RecoverEventNameByAction("ACTION_BUTTON_CLICK", "semester", "bianual_subscription_payment_tried"),
    RecoverEventNameByAction("ACTION_SUCCESS", "month", "monthly_subscription_payment_successfully_processed"),
    RecoverEventNameByAction("ACTION_SUCCESS", "year", "anual_subscription_payment_successfully_processed"),
    RecoverEventNameByAction("ACTION_SUCCESS", "semester", "bianual_subscription_payment_successfully_processed"),
    RecoverEventNameByAction("ACTION_ERROR", "month", "monthly_subscription_payment_failed"),
    RecoverEventNameByAction("ACTION_ERROR", "year", "anual_subscription_payment_failed"),
    RecoverEventNameByAction("ACTION_ERROR", "semester", "bianual_subscription_payment_failed")
)

fun List<RecoverEventNameByAction>.result(actionToCompare: String, durationToCompere:String) : String {
    val details = this.filter { it.matches(actionToCompare, durationToCompere) }
    // Returns the first match's result; for example, ("action_success", "YEAR") gives
    // "anual_subscription_payment_successfully_processed".
    details.forEach {
        return it.result
    }
    // Reached only when no row matches the pair.
    return ""
}

private fun RecoverEventNameByAction.matches(actionToCompare: String, durationToCompere: String) =
    action.equals(actionToCompare, ignoreCase = true) && duration
        .equals(
            durationToCompere,
            ignoreCase = true
        )
