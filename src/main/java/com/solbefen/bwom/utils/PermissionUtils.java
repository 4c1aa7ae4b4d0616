/*
 * Holds runtime permission helpers. Below API 23, permissions count as granted and no request is
 * made. isPermissionRequestNeeded checks the permission and, when it is missing, starts the system
 * request itself through the fragment if one is given, or else through the activity. The caller
 * then waits for the result on the same request code.
 */
package com.solbefen.bwom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

public class PermissionUtils {

    /**
     * Id to identify a write external storage permission request.
     */
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1501;

    /**
     * Returns true below API 23, where permissions are granted at install time.
     */
    public static boolean hasThisPermission(Context context, String permission) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (ActivityCompat.checkSelfPermission(context,
                    permission)
                    == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    public static boolean isPermissionRequestNeeded(Activity activity, String permission, int requestCode) {
        // Requests through the activity, so the result arrives at the activity's permission
        // callback.
        return isPermissionRequestNeeded(activity, null, permission, requestCode);
    }

    /**
     * The check always uses the activity as context, even when a fragment is given.
     */
    public static boolean isPermissionRequestNeeded(Activity activity, Fragment fragment, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasThisPermission(activity, permission)) {
                String[] permissionRequested = new String[]{permission};
                if (fragment == null) {
                    activity.requestPermissions(permissionRequested, requestCode);
                } else {
                    fragment.requestPermissions(permissionRequested, requestCode);
                }
                // True means a request is now pending and the caller should defer its action until
                // the callback for requestCode arrives. False means the permission is already held
                // or the API level is below 23.
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
