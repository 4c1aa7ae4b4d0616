/*
 * Request body carrying a single id, serialized under the JSON key id.
 */
package com.solbefen.bwom.data.api.requests;

public class AllianceRequest {
    private String id;

    public AllianceRequest(String id) {
        this.id = id;
    }
}
