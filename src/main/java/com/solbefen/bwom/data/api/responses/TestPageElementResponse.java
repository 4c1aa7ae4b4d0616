package com.solbefen.bwom.data.api.responses;

import java.util.List;

/**
 * One input of a test page. type is "radius", "date", "time" or "text".
 */
public class TestPageElementResponse {
    private String name;
    private String type;
    private String hint;
    private List<TestPageElementOptionResponse> options;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getHint() {
        return hint;
    }

    public List<TestPageElementOptionResponse> getOptions() {
        return options;
    }
}
