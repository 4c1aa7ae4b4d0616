/*
 * Reads and writes the single User kept in Realm. getUser returns the first stored User or null,
 * and saveUser writes synchronously, so its task is already complete.
 */
package com.solbefen.bwom.domain.managers;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.solbefen.bwom.domain.models.realm.User;

import io.realm.Realm;

public class UserManager {

    public static User getUser() {
        return Realm.getDefaultInstance().where(User.class).findFirst();
    }

    public static Task<Void> saveUser(User user) {
        final TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Gives the nested purchases the user's id before the copy, so they are stored under the
        // same id as their user.
        if (user.getPurchases() != null) {
            user.getPurchases().setId(user.getId());
        }
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();

        tcs.setResult(null);

        return tcs.getTask();
    }
}
