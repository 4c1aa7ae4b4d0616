/*
 * Declares realmGet$/realmSet$ pairs for a string id and three Audio-typed properties (intro,
 * position and pattern), each a reference to another Audio model object.
 */
package io.realm;

import com.solbefen.bwom.domain.models.realm.Audio;

public interface com_solbefen_bwom_domain_models_realm_ExerciseAudiosRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Audio realmGet$intro();
    public void realmSet$intro(Audio value);
    public Audio realmGet$position();
    public void realmSet$position(Audio value);
    public Audio realmGet$pattern();
    public void realmSet$pattern(Audio value);
}
