package com.solbefen.bwom.domain.models;

/**
 * A row of the calendar list: type 0 is a header (title and icon), type 1 a note (title holds the
 * tracking id).
 */
public class Notes {
    private String title;
    private int type;
    private int icon;

    public Notes(String title, int type, int icon) {
        this.title = title;
        this.type = type;
        this.icon = icon;
    }

    public Notes(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }
}
