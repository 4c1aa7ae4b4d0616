/*
 * Holds one comment as four strings: the author name, the data text, the hour text and the
 * message. They are set once in the constructor, and the class offers only getters, so it never
 * changes them afterwards.
 */
package com.solbefen.bwom.domain.models;

public class KnowledgeCommentItem {

    private String name;
    private String data;
    private String hour;
    private String message;

    public KnowledgeCommentItem(String name, String data, String hour, String message) {
        this.name = name;
        this.data = data;
        this.hour = hour;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getHour() {
        return hour;
    }

    public String getMessage() {
        return message;
    }
}
