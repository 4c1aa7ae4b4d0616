/*
 * One option of a test element: a label and a value, both filled by Gson.
 */
package com.solbefen.bwom.data.api.responses;

public class TestPageElementOptionResponse {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
