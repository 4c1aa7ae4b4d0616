/*
 * Knowledge entry with a date string, a link and content whose text lives in a nested
 * KnowledgeString.
 */
package com.solbefen.bwom.data.api.responses;

public class KnowledgeResponse {
    private KnowledgeString content;
    private String date;
    private String link;

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public KnowledgeString getContent() {
        return content;
    }
}
