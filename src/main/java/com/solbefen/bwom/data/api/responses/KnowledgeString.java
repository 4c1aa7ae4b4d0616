/*
 * Wrapper parsed from an object of the form {"rendered": ...}, exposing that one string.
 */
package com.solbefen.bwom.data.api.responses;

public class KnowledgeString {
    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
