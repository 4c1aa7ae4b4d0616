/*
 * Holds a user's purchase summary as a Realm-stored object that Gson can also fill from JSON: a
 * call-to-action message, a monthly price and a nested object carrying the plan and subscription
 * lists.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserPurchases extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("message_cta")
    private String message;
    @SerializedName("price_per_month")
    private double pricePerMonth;
    /**
     * Realm stores this as a link to a separate object rather than inlining its fields.
     */
    @SerializedName("user_purchases")
    private UserPurchasesPurchases userPurchases;

    public UserPurchases() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getPricePerMonth() {
        return pricePerMonth;
    }

    public void setPricePerMonth(double pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    public UserPurchasesPurchases getUserPurchases() {
        return userPurchases;
    }

    public void setUserPurchases(UserPurchasesPurchases userPurchases) {
        this.userPurchases = userPurchases;
    }
}
