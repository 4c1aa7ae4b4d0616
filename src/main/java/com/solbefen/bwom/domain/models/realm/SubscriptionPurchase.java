/*
 * Describes a subscription plan as a Realm row, filled by Gson from snake_case JSON keys through
 * SerializedName. It holds store identifiers, text prices, duration, featured flag and an optional
 * promocode. It also carries the string constants for duration values, UI action names and
 * analytics event names. Those event names form a three-by-three grid of monthly, biannual and
 * annual against success, failure and button press.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;
import com.solbefen.bwom.domain.models.Promocode;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SubscriptionPurchase extends RealmObject {

    /**
     * These are the expected values of the duration field. The biannual value is the word
     * "semester", not a count of months.
     */
    public static final String DURATION_MONTH = "month";
    public static final String DURATION_BIANNUAL = "semester";
    public static final String DURATION_ANNUAL = "year";

    /**
     * These action names are separate from the event strings below, so code that maps an action to
     * an event must pair them itself.
     */
    public static final String ACTION_SUCCESS = "ACTION_SUCCESS";
    public static final String ACTION_ERROR = "ACTION_ERROR";
    public static final String ACTION_BUTTON_CLICK = "ACTION_BUTTON_CLICK";

    /**
     * The event names spell the periods "bianual" and "anual", so any code matching these names
     * must use the exact spellings.
     */
    public static final String EVENT_PAYMENT_SUBSCRIPTION_MONTHLY_SUCCESS = "monthly_subscription_payment_successfully_processed";
    public static final String EVENT_PAYMENT_SUBSCRIPTION_BIANUAL_SUCCESS = "bianual_subscription_payment_successfully_processed";
    public static final String EVENT_PAYMENT_SUBSCRIPTION_ANUAL_SUCCESS = "anual_subscription_payment_successfully_processed";

    public static final String EVENT_PAYMENT_SUBSCRIPTION_MONTHLY_ERROR = "monthly_subscription_payment_failed";
    public static final String EVENT_PAYMENT_SUBSCRIPTION_BIANUAL_ERROR = "bianual_subscription_payment_failed";
    public static final String EVENT_PAYMENT_SUBSCRIPTION_ANUAL_ERROR = "anual_subscription_payment_failed";

    public static final String EVENT_PAYMENT_SUBSCRIPTION_MONTHLY_BUTTON = "monthly_subscription_payment_tried";
    public static final String EVENT_PAYMENT_SUBSCRIPTION_BIANUAL_BUTTON = "bianual_subscription_payment_tried";
    public static final String EVENT_PAYMENT_SUBSCRIPTION_ANUAL_BUTTON = "anual_subscription_payment_tried";

    /**
     * Has no SerializedName, so the JSON key is "id", and Realm keeps one row per value.
     */
    @PrimaryKey
    private String id;
    @SerializedName("appstore_id")
    private String appstoreId;
    @SerializedName("default_id")
    private String defaultId;
    /**
     * Read from "subscription_type", so the Java name differs from the JSON key.
     */
    @SerializedName("subscription_type")
    private String type;
    @SerializedName("googleplay_id")
    private String googlePlayId;
    private String duration;
    /**
     * The prices and currency are kept as text exactly as received, so any arithmetic or
     * comparison needs parsing first.
     */
    private String price;
    @SerializedName("price_per_month")
    private String pricePerMonth;
    /**
     * This reference monthly price is stored next to pricePerMonth, so both monthly figures are
     * kept.
     */
    @SerializedName("reference_price_per_month")
    private String referencePricePerMonth;
    private String currency;
    private String name;
    @SerializedName("description_android")
    private String description;
    /**
     * Unlike Practice, which reads "goal_id", this field has no SerializedName, so it is filled
     * only from the JSON key "goalId".
     */
    private String goalId;

    /**
     * Stays false when the JSON omits the key.
     */
    private boolean featured;

    /**
     * Filled from a nested "promocode" JSON object and left null when that key is absent.
     */
    private Promocode promocode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGooglePlayId() {
        return googlePlayId;
    }

    public void setGooglePlayId(String googlePlayId) {
        this.googlePlayId = googlePlayId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppstoreId() {
        return appstoreId;
    }

    public void setAppstoreId(String appstoreId) {
        this.appstoreId = appstoreId;
    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public Promocode getPromocode() {
        return promocode;
    }

    public void setPromocode(Promocode promocode) {
        this.promocode = promocode;
    }

    public String getPricePerMonth() {
        return pricePerMonth;
    }

    public void setPricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    public String getReferencePricePerMonth() {
        return referencePricePerMonth;
    }

    public void setReferencePricePerMonth(String referencePricePerMonth) {
        this.referencePricePerMonth = referencePricePerMonth;
    }

}
