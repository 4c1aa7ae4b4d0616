/*
 * Stores and reads login state: the access token as a string in shared preferences, and the
 * AccessToken and User objects in Realm. Each save method writes in one Realm transaction and
 * cancels it if anything throws. It reports the outcome through a Bolts task that is already
 * complete when returned, since all work runs on the calling thread.
 */
package com.solbefen.bwom.domain.managers;

import android.content.Context;
import android.content.SharedPreferences;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.bzutils.LogBZ;
import com.solbefen.bwom.BwomApplication;
import com.solbefen.bwom.data.api.responses.LoginResponse;
import com.solbefen.bwom.domain.models.realm.AccessToken;
import com.solbefen.bwom.domain.models.realm.Partner;
import com.solbefen.bwom.domain.models.realm.User;

import io.realm.Realm;

public class AuthManager {

    /**
     * Returns null when nothing is saved under access_token; UserController.logout removes that
     * key.
     */
    public static String getAccessToken(BwomApplication application) {
        SharedPreferences prefs = application.getSharedPreferences("com.solbefen.womalaandroid", Context.MODE_PRIVATE);
        return prefs.getString("access_token", null);
    }

    /**
     * Returns the first AccessToken stored in Realm, or null if there is none or the query throws.
     */
    public static AccessToken getAccessToken() {
        try {
            return Realm.getDefaultInstance().where(AccessToken.class).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the token and user together, so neither is stored without the other. The result is
     * set inside the try, so the task succeeds only when the commit went through.
     */
    @Deprecated
    public static Task<Void> saveLogin(User user, AccessToken accessToken, Partner partner) {
        final TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        Realm realm = null;
        try {

            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(accessToken);
            realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();
            tcs.setResult(null);
        } catch (Exception e) {
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            e.printStackTrace();
            tcs.setError(e);
        }

        // Only log whether a token is stored, never the token itself
        LogBZ.d("AuthManager: saveLogin() - > " + (getAccessToken() != null));
        return tcs.getTask();
    }

    /**
     * Stores the token and user from a login response in one transaction and resolves with that
     * same response, so callers can keep chaining on it.
     */
    public static Task<LoginResponse> saveLogin(LoginResponse loginResponse){
        final TaskCompletionSource<LoginResponse> tcs = new TaskCompletionSource<>();

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // A null token or user in the response makes copyToRealmOrUpdate throw, which cancels
            // the transaction and fails the task.
            realm.copyToRealmOrUpdate(loginResponse.getAccessToken());
            realm.copyToRealmOrUpdate(loginResponse.getUser());
            realm.commitTransaction();
        } catch (Exception e) {
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            e.printStackTrace();
            tcs.setError(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // The task succeeds with the given response unless the write above threw.
        tcs.trySetResult(loginResponse);
        // Only log whether a token is stored, never the token itself
        LogBZ.d("AuthManager: saveLogin() - > " + (getAccessToken() != null));
        return tcs.getTask();
    }

    /**
     * Stores a new User holding only the id, email, first name and registration language given
     * here; any other fields are written with the object's defaults.
     */
    public static Task<Void> saveRegister(String uuid, String email, String firstName, String lang) {
        final TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();

        User user = new User();
        user.setId(uuid);
        user.setEmail(email);
        user.setFirstName(firstName);
        user.setRegisterLang(lang);

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(user);
            realm.commitTransaction();
        } catch (Exception e) {
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            e.printStackTrace();
            tcs.setError(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Completes successfully with null unless the write above threw.
        tcs.trySetResult(null);

        return tcs.getTask();
    }
}
