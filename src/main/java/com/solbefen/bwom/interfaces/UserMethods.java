/*
 * Contract to save a User as an asynchronous bolts Task and to read one back.
 */
package com.solbefen.bwom.interfaces;

import bolts.Task;

import com.solbefen.bwom.domain.models.realm.User;

public interface UserMethods {
    Task<Void> saveUser(User user);
    User getUser();
}
