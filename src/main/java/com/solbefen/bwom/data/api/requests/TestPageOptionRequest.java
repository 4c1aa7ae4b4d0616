package com.solbefen.bwom.data.api.requests;

import java.util.List;

/**
 * One answered question of a test page: the element name and the chosen values.
 */
public class TestPageOptionRequest {
    private String question;
    private List<String> answers;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }
}
