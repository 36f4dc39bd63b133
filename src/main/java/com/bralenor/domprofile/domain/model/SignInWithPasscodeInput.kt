/*
 * Bundles an email, a one-time code and its OTPType as the input for signing in with a passcode.
 */
package com.bralenor.domprofile.domain.model

data class SignInWithPasscodeInput(
    val email: String,
    val oneTimeCode: String,
    val type: OTPType,
)
