/*
 * Declares the login and password-reminder operations, each returning a Bolts Task, plus a factory
 * that builds the implementation with no fixed language.
 */
package com.solbefen.bwom.presentation.login.model.repository

import bolts.Task

import com.solbefen.bwom.data.api.responses.LoginResponse

interface LoginRepository {
    fun doLogin(email: String, password: String, deviceId: String): Task<LoginResponse>
    fun sendEmailForRememberPassword(email: String): Task<Void>

    companion object {
        fun create(): LoginRepository = LoginRepositoryImpl()
    }
}
