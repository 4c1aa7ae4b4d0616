/*
 * Response carrying a list of subscription purchases and one plan purchase.
 */
package com.solbefen.bwom.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.solbefen.bwom.domain.models.realm.PlanPurchase;
import com.solbefen.bwom.domain.models.realm.SubscriptionPurchase;

import java.util.List;

public class GoalPurchaseResponse {
    private List<SubscriptionPurchase> subscriptions;
    /**
     * The JSON key plans holds a single PlanPurchase object, not a list, and is read back through
     * getPlan.
     */
    @SerializedName("plans")
    private PlanPurchase plans;

    public List<SubscriptionPurchase> getSubscriptions() {
        return subscriptions;
    }

    public PlanPurchase getPlan() {
        return plans;
    }
}
