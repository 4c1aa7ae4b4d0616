/*
 * Request body holding the current and the new password for a password change.
 */
package com.solbefen.bwom.data.api.requests;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {
    /**
     * Sent as oldpassword and password, not under the field names.
     */
    @SerializedName("oldpassword")
    private String oldPassword;
    @SerializedName("password")
    private String newPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
