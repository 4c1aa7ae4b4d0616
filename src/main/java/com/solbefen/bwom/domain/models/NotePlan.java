package com.solbefen.bwom.domain.models;

import com.solbefen.bwom.domain.models.realm.NoteDay;

import java.util.List;

/**
 * Wraps the note days of a plan. The list reference is stored and returned as is, not copied.
 */
public class NotePlan {
    
    private List<NoteDay> notes;
    
    /**
     * get notes of the plan
     * @return notes
     */
    public List<NoteDay> getNotes() {
        return notes;
    }
    
    /**
     * set notes of the plan
     * @param notes
     */
    public void setNotes(List<NoteDay> notes) {
        this.notes = notes;
    }
}
