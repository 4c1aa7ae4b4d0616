// Stand-in for the com.bzutils helper library's logger (LogBZ), writing to android.util.Log.
package com.bzutils;

import android.util.Log;

public class LogBZ {

    private static final String TAG = "LogBZ";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
