/*
 * Declares realmGet$/realmSet$ accessor pairs through which Realm reads and writes the persisted
 * fields of a tracking entry. The entry has a string id and a string user field.
 */
package io.realm;

import java.util.Date;

public interface com_solbefen_bwom_domain_models_TrackingRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * The date is stored twice, once as a Date and once as text. The two setters are independent,
     * so callers must write both to keep them matching.
     */
    public String realmGet$dateString();
    public void realmSet$dateString(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$exerciseId();
    public void realmSet$exerciseId(String value);
    public String realmGet$total();
    public void realmSet$total(String value);
    public String realmGet$exerciseDependency();
    public void realmSet$exerciseDependency(String value);
    public String realmGet$quantity();
    public void realmSet$quantity(String value);
    public String realmGet$quality();
    public void realmSet$quality(String value);
    public String realmGet$place();
    public void realmSet$place(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$sanitaryNapkin();
    public void realmSet$sanitaryNapkin(String value);
}
