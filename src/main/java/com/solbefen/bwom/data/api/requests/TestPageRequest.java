/*
 * Request body submitting the answers for one page of a test: test, page and device ids plus a
 * list of option entries, each changeable through setters.
 */
package com.solbefen.bwom.data.api.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestPageRequest {
    @SerializedName("test_id")
    private String testId;

    @SerializedName("page_id")
    private String pageId;

    /**
     * Sent as device_id; together with test_id and page_id it names which page of which test this
     * device answers.
     */
    @SerializedName("device_id")
    private String deviceId;
    /**
     * No annotation, so the list goes out under the key data; a default Gson leaves it out when
     * null.
     */
    private List<TestPageOptionRequest> data;

    public TestPageRequest(String testId, String pageId, String deviceId, List<TestPageOptionRequest> data) {
        this.testId = testId;
        this.pageId = pageId;
        this.deviceId = deviceId;
        this.data = data;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<TestPageOptionRequest> getData() {
        return data;
    }

    public void setData(List<TestPageOptionRequest> data) {
        this.data = data;
    }
}
