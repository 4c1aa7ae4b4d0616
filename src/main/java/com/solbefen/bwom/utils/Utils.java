package com.solbefen.bwom.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Random;
import java.util.UUID;

public class Utils {

    /**
     * The ANDROID_ID of the device. Without one, a random id is made once and kept in the app
     * preferences, so the same value is returned every time.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("com.solbefen.womalaandroid", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static int getRandomInt() {
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    public static boolean availableWritableExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
