package com.solbefen.bwom.domain.models;

import com.google.gson.annotations.SerializedName;
import com.solbefen.bwom.domain.models.realm.Partner;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm object also read by Gson. SerializedName values set the JSON keys; unannotated fields use
 * their own names.
 */
public class Promocode extends RealmObject {

    /**
     * The primary key has no SerializedName, so it is read from the JSON key "id".
     */
    @PrimaryKey private String id;
    /**
     * The expiration date is kept as the raw string, with no parsing or validation here.
     */
    @SerializedName("expiration_date") private String expirationDate;
    /**
     * The JSON key "promotype" fills the field named type.
     */
    @SerializedName("promotype") private String type;
    @SerializedName("partner_id") private String partnerId;
    /**
     * The key is capitalised, and Gson matches names case-sensitively, so "description" would not
     * fill this field.
     */
    @SerializedName("Description") private String description;
    private String owner;
    @SerializedName("subscription_id") private String subscriptionId;
    /**
     * Read from the key "partner". It is stored separately from partnerId, and nothing here keeps
     * the two in step.
     */
    private Partner partner;
    
    /**
     * get promocode id
     * @return promocode id
     */
    public String getId() {
        return id;
    }
    
    /**
     * set promocode id
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * get expiration date in promocode
     * @return expiration date in promocode
     */
    public String getExpirationDate() {
        return expirationDate;
    }
    
    /**
     * set expiration date in promocode
     * @param expirationDate
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
    
    /**
     * get type in promocode
     * @return type in promocode
     */
    public String getType() {
        return type;
    }
    
    /**
     * set type in promocode
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * get partner id in promocode
     * @return partner id
     */
    public String getPartnerId() {
        return partnerId;
    }
    
    /**
     * set partner id in promocode
     * @param partnerId
     */
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
    
    /**
     * get description in promocode
     * @return description in promocode
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * set description in promocode
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * get owner of promocode
     * @return owner
     */
    public String getOwner() {
        return owner;
    }
    
    /**
     * set owner of promocode
     * @param owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }
    
    /**
     * get subscription id in promocode
     * @return subscription id
     */
    public String getSubscriptionId() {
        return subscriptionId;
    }
    
    /**
     * set subscription id in promocode
     * @param subscriptionId
     */
    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
    
    /**
     * get partner in promocode
     * @return partner
     */
    public Partner getPartner() {
        return partner;
    }
    
    /**
     * set partner in promocode
     * @param partner
     */
    public void setPartner(Partner partner) {
        this.partner = partner;
    }
    
}
