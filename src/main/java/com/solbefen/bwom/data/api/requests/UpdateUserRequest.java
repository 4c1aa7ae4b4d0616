/*
 * Request body with the user's profile fields.
 */
package com.solbefen.bwom.data.api.requests;

import com.google.gson.annotations.SerializedName;

public class UpdateUserRequest {
    /**
     * name is sent as firstname and birthdate as date_of_birth; birthdate is a plain string, so
     * the caller decides its format.
     */
    @SerializedName("firstname")
    private String name;
    private String lastname;
    private String email;
    @SerializedName("date_of_birth")
    private String birthdate;
    private String city;
    private String language;

    public UpdateUserRequest(String name, String lastname, String email, String birthdate, String city, String language) {
        this.name = name;
        this.lastname = lastname;
        this.email = email;
        this.birthdate = birthdate;
        this.city = city;
        this.language = language;
    }
}
