/*
 * Callback reporting a boolean result for the permission request identified by its request code.
 */
package com.solbefen.bwom.interfaces;

public interface PermissionInterface {

    void onPermissionRequestResult(int requestCode, boolean result);
}
