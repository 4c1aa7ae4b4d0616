/*
 * Declares the getter and setter pair Realm uses for each stored field of a symptom result: a
 * numeric id, the test, vital moment, label and user strings, and a list of symptom items.
 */
package io.realm;

import com.solbefen.bwom.domain.models.realm.SymptomItem;

public interface com_solbefen_bwom_domain_models_realm_SymptomResultRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$testId();
    public String realmGet$vitalMoment();
    public String realmGet$vitalMomentLabel();
    public String realmGet$userId();
    /**
     * The only relation here; it is a to-many RealmList of SymptomItem.
     */
    public RealmList<SymptomItem> realmGet$symptoms();
    public void realmSet$id(long value);
    public void realmSet$testId(String value);
    public void realmSet$vitalMoment(String value);
    public void realmSet$vitalMomentLabel(String value);
    public void realmSet$userId(String value);
    public void realmSet$symptoms(RealmList<SymptomItem> value);
}
