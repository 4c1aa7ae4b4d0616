/*
 * Registration result; the field name matches the JSON key user_id directly.
 */
package com.solbefen.bwom.data.api.responses;

public class RegisterResponse {
    private String user_id;

    public String getUserId() {
        return user_id;
    }
}
