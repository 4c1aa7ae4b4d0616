package com.solbefen.bwom.data.api.requests;

/**
 * Serializes to a single suggestion key.
 */
public class SuggestionRequest {
    private String suggestion;

    public SuggestionRequest(String suggestion) {
        this.suggestion = suggestion;
    }
}
