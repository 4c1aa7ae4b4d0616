/*
 * Declares realmGet$/realmSet$ accessor pairs through which Realm reads and writes a promo code's
 * persisted fields, which are all strings except one partner link.
 */
package io.realm;

import com.solbefen.bwom.domain.models.realm.Partner;

public interface com_solbefen_bwom_domain_models_PromocodeRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$owner();
    public void realmSet$owner(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * The expiry is kept as text rather than a Date, so any comparison with the current time needs
     * parsing first.
     */
    public String realmGet$expirationDate();
    public void realmSet$expirationDate(String value);
    public String realmGet$partnerId();
    public void realmSet$partnerId(String value);
    public String realmGet$subscriptionId();
    public void realmSet$subscriptionId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Partner realmGet$partner();
    public void realmSet$partner(Partner value);
}
