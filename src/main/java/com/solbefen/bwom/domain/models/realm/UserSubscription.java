/*
 * Describes one subscription of a user as a Realm object filled by Gson from snake_case JSON keys,
 * holding store and product identifiers, start and expiry dates, a token and the goals the
 * subscription covers. Every field is read and written only through plain getters and setters,
 * with no checks or conversion.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserSubscription extends RealmObject {

    /**
     * Primary key, so Realm holds one stored subscription per id; Gson maps it from the JSON key
     * "id".
     */
    @PrimaryKey
    private String id;
    @SerializedName("user_id")
    private String userId;
    private String store;
    /**
     * Both dates stay as the raw strings from the JSON; nothing here parses or compares them, so
     * callers needing real dates must convert them.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("expire_date")
    private String expireDate;
    private String token;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("subscription_id")
    private String subscriptionId;
    @SerializedName("subscription_name")
    private String subscriptionName;
    /**
     * Each goal is a separate Realm object keyed by goal_id, so subscriptions listing the same
     * goal id refer to the same stored goal.
     */
    private RealmList<UserSubscriptionGoal> goals;

    public UserSubscription() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public void setSubscriptionName(String subscriptionName) {
        this.subscriptionName = subscriptionName;
    }

    public RealmList<UserSubscriptionGoal> getGoals() {
        return goals;
    }

    public void setGoals(RealmList<UserSubscriptionGoal> goals) {
        this.goals = goals;
    }
}
