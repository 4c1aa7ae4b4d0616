/*
 * Describes one test page as the server sends it: the question, answer elements, images at three
 * densities and flags for the last page and the end of the test. Gson fills it by reflection, and
 * the setters let callers change any field afterwards. The conversation list nests further
 * TestPageResponse objects, so one response can carry a chain of pages.
 */
package com.solbefen.bwom.data.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestPageResponse {
    /**
     * Recursive: each entry is itself a page and may hold its own conversation list; when the key
     * is absent it stays null.
     */
    private List<TestPageResponse> conversation;
    @SerializedName("page_id")
    private String pageId;
    private String language;
    private String question;
    /**
     * Read from the key answer, not selectedAnswer.
     */
    @SerializedName("answer")
    private String selectedAnswer;
    private String action;
    private List<TestPageElementResponse> elements;
    private String image;
    /**
     * image, image2x and image3x carry no annotations, so their JSON keys equal the field names.
     */
    private String image2x;
    private String image3x;
    /**
     * Both flags default to false when the key is absent; endTest is read from the key endTest,
     * not end_test.
     */
    private boolean last;
    private boolean endTest;
    @SerializedName("test_id")
    private String testId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage2x() {
        return image2x;
    }

    public void setImage2x(String image2x) {
        this.image2x = image2x;
    }

    public String getImage3x() {
        return image3x;
    }

    public void setImage3x(String image3x) {
        this.image3x = image3x;
    }

    public List<TestPageElementResponse> getElements() {
        return elements;
    }

    public void setElements(List<TestPageElementResponse> elements) {
        this.elements = elements;
    }

    public boolean isEndTest() {
        return endTest;
    }

    public void setEndTest(boolean endTest) {
        this.endTest = endTest;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setConversation(List<TestPageResponse> conversation) {
        this.conversation = conversation;
    }

    public List<TestPageResponse> getConversation() {
        return conversation;
    }
}
