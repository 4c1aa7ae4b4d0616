// Stand-in for Firebase's FirebaseInstanceId (push service): the token is a random id made once per install.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app == null) throw new IllegalStateException("No application is running");
            SharedPreferences prefs = app.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
            String token;
            synchronized (this) {
                token = prefs.getString("token", null);
                if (token == null) {
                    // The token here is a random UUID kept in shared preferences, whereas the real
                    // service gets its token from Firebase servers.
                    token = UUID.randomUUID().toString();
                    prefs.edit().putString("token", token).commit();
                }
            }
            return new Task<>(new InstanceIdResult(token), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }
}
