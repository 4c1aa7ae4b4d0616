/*
 * Declares realmGet$/realmSet$ pairs for an exploration record; every property is a string except
 * the list of steps and the completion flag.
 */
package io.realm;

import com.solbefen.bwom.domain.models.realm.Step;

public interface com_solbefen_bwom_domain_models_realm_ExplorationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$exploration_id();
    public void realmSet$exploration_id(String value);
    public String realmGet$instance_id();
    public void realmSet$instance_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$survey_id();
    public void realmSet$survey_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * Steps are held as a RealmList of Step objects, and the setter takes the whole list at once.
     */
    public RealmList<Step> realmGet$steps();
    public void realmSet$steps(RealmList<Step> value);
    public String realmGet$reading_time();
    public void realmSet$reading_time(String value);
    /**
     * A primitive boolean, so completion can never be null here.
     */
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
}
