/*
 * Two plain constants, SELECTOR and CHECKBOX, with no attached data.
 */
package com.solbefen.bwom.enums;

public enum  TestType {
    SELECTOR,
    CHECKBOX
}
