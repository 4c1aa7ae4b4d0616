/*
 * Request body naming the account to delete by user id and email; userId goes out under the JSON
 * key user_id.
 */
package com.solbefen.bwom.data.api.requests;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountRequest {
    @SerializedName("user_id")
    private String userId;
    private String email;

    public DeleteAccountRequest(String userId, String email) {
        this.userId = userId;
        this.email = email;
    }
}
