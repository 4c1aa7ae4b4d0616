package com.solbefen.bwom.domain.models.realm;

/**
 * One day of a NotePlan.
 */
public class NoteDay {
}
