/*
 * Passes an email to the repository's password-reminder request and returns the resulting Task
 * unchanged.
 */
package com.solbefen.bwom.presentation.login.model.useCase

import bolts.Task

import com.solbefen.bwom.presentation.login.model.repository.LoginRepository

class RememberPassword(private val repository: LoginRepository) {

    fun execute(email: String): Task<Void> {
        return repository.sendEmailForRememberPassword(email)
    }
}
