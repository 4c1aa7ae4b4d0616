/*
 * Realm-stored plan offer read from JSON, shown among the purchase options. It has no setters, so
 * its values come only from deserialization or Realm.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;
import com.solbefen.bwom.domain.models.Promocode;

import io.realm.RealmObject;

public class PlanPurchase extends RealmObject {

    @SerializedName("plan_code")
    private String planCode;
    /**
     * Read from the "googleplay_id" key; kept apart from planCode, which holds the plan's own
     * code.
     */
    @SerializedName("googleplay_id")
    private String googlePlayId;
    private String title;
    /**
     * Gson reads only the "description_android" key here; a plain "description" key in the JSON is
     * not mapped to this field.
     */
    @SerializedName("description_android")
    private String description;
    /**
     * A numeric price, while referencePrice below is kept as text exactly as received.
     */
    private double price;
    @SerializedName("reference_price")
    private String referencePrice;
    @SerializedName("motivational_text")
    private String motivationalText;
    private boolean featured;
    /**
     * Optional promo code attached to the plan; null when the JSON carries none.
     */
    private Promocode promocode;

    public PlanPurchase() {
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getGooglePlayId() {
        return googlePlayId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public String getMotivationalText() {
        return motivationalText;
    }

    public boolean isFeatured() {
        return featured;
    }

    public Promocode getPromocode() {
        return promocode;
    }
}
