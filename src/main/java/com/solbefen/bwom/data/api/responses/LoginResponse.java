/*
 * Login result bundling the access token, user and partner, each parsed as a nested object under
 * the keys accessToken, user and partner.
 */
package com.solbefen.bwom.data.api.responses;

import com.solbefen.bwom.domain.models.realm.AccessToken;
import com.solbefen.bwom.domain.models.realm.Partner;
import com.solbefen.bwom.domain.models.realm.User;

public class LoginResponse {
    private AccessToken accessToken;
    private User user;
    private Partner partner;


    public AccessToken getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }

    public Partner getPartner() {
        return partner;
    }
}
