/*
 * Declares the getter and setter pairs through which Realm reads and writes a static symptom
 * record: a numeric id, long yes and no values, and id, label and message strings.
 */
package io.realm;

public interface com_solbefen_bwom_domain_models_realm_SysptomStaticRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$symptomId();
    public String realmGet$symptomLabel();
    public long realmGet$yes();
    public long realmGet$no();
    public String realmGet$message();
    public void realmSet$id(long value);
    public void realmSet$symptomId(String value);
    public void realmSet$symptomLabel(String value);
    public void realmSet$yes(long value);
    public void realmSet$no(long value);
    public void realmSet$message(String value);
}
