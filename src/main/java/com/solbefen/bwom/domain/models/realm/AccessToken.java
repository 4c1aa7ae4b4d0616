/*
 * Realm object for an access token read from snake_case JSON keys. The token string itself is the
 * primary key, so each stored token is distinct.
 */
package com.solbefen.bwom.domain.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AccessToken extends RealmObject {

    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * With this primary key, two rows holding the same token string cannot both be stored.
     */
    @PrimaryKey
    private String token;

    public AccessToken() {
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getToken() {
        return token;
    }
}
