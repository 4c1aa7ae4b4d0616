/*
 * Timeline item kinds whose toString returns a lowercase string equal to each constant's name, so
 * toString and name() agree.
 */
package com.solbefen.bwom.enums;

public enum  TimelineItemType{
    message("message"), knowledge("knowledge"), curiosity("curiosity"), sales("sales"), sale("sale"), habit("habit"), exercise("exercise"),practice("practice"),exploration("exploration");

    private final String value;

    TimelineItemType(final String value){
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
