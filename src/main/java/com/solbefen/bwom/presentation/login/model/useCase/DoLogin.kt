/*
 * Forwards the email, password and device id unchanged to the injected LoginRepository and hands
 * back the repository's Task for the caller to continue.
 */
package com.solbefen.bwom.presentation.login.model.useCase

import bolts.Task

import com.solbefen.bwom.data.api.responses.LoginResponse
import com.solbefen.bwom.presentation.login.model.repository.LoginRepository

class DoLogin(private val repository: LoginRepository) {

    fun execute(email: String, password: String, deviceId: String): Task<LoginResponse> {
        return repository.doLogin(email, password, deviceId)
    }
}
