package com.solbefen.bwom.domain.models;

/**
 * A button of the new-note list: type id, icon resource and name.
 */
public class NoteType {
    private int id;
    private int icon;
    private String name;

    public NoteType(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
