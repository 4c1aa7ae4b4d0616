/*
 * Response model for an alliance with id, name and a public identifier read from
 * public_identifier; Gson fills the fields by reflection.
 */
package com.solbefen.bwom.data.api.responses;

import com.google.gson.annotations.SerializedName;

public class AllianceResponse {
    private String id;
    private String name;

    @SerializedName("public_identifier")
    private String publicIdentifier;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPublicIdentifier() {
        return publicIdentifier;
    }

}
