/*
 * Declares Realm accessor pairs for a stored access token: its value, its type and its lifetime as
 * a long.
 */
package io.realm;

public interface com_solbefen_bwom_domain_models_realm_AccessTokenRealmProxyInterface {
    public long realmGet$expiresIn();
    public void realmSet$expiresIn(long value);
    public String realmGet$tokenType();
    public void realmSet$tokenType(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
}
