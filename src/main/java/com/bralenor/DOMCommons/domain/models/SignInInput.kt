/*
 * Sign-in credentials; rememberMe defaults to true and isVerifyAccount to false.
 */
package com.bralenor.domcommons.domain.models

data class SignInInput(
    val email: String,
    val password: String,
    val rememberMe: Boolean = true,
    val isVerifyAccount: Boolean = false
)
