/*
 * Holds one test step: an int image value, the question text, its list of possible responses and a
 * TestType. All are set in the constructor and read through getters. The fixed serialVersionUID
 * keeps serialized instances compatible. Serializing a step only works if the responses list
 * passed in is itself serializable.
 */
package com.solbefen.bwom.domain.models;

import com.solbefen.bwom.enums.TestType;

import java.io.Serializable;
import java.util.List;

public class TestStep implements Serializable {

    static final long serialVersionUID = 5832063776451490808L;

    private int image;
    private String question;
    private List<String> responses;
    private TestType type;

    public TestStep(int image, String question, List<String> responses, TestType type) {
        this.image = image;
        this.question = question;
        this.responses = responses;
        this.type = type;
    }

    public int getImage() {
        return image;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getResponses() {
        return responses;
    }

    public TestType getType() {
        return type;
    }

}
