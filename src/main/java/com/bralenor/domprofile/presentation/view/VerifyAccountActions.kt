/*
 * Groups the two callbacks a verify-account screen invokes: forgot-password taps and completion.
 */
package com.bralenor.domprofile.presentation.view

data class VerifyAccountActions(
    val onForgotPasswordClicked: () -> Unit,
    val onFinished: () -> Unit
)
