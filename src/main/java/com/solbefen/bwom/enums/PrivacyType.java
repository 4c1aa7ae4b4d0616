/*
 * Names four policy documents as plain constants with no attached data.
 */
package com.solbefen.bwom.enums;

public enum PrivacyType {
    USE_CONDITIONS,
    PRIVACY_POLICY,
    COOKIES_POLICY,
    BUY_CONDITIONS;
}
