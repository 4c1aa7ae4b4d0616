/*
 * Request body reporting a store purchase: the store name, the purchase result as payment data and
 * the user id.
 */
package com.solbefen.bwom.data.api.requests;

import com.google.gson.annotations.SerializedName;
import com.solbefen.bwom.domain.models.realm.PurchaseResult;

public class PurchaseRequest {
    private String store;

    /**
     * The PurchaseResult is nested as a JSON object under payment_data.
     */
    @SerializedName("payment_data")
    private PurchaseResult paymentData;

    @SerializedName("user_id")
    private String userId;

    public PurchaseRequest(String store, PurchaseResult paymentData, String userId) {
        this.store = store;
        this.paymentData = paymentData;
        this.userId = userId;
    }
}
