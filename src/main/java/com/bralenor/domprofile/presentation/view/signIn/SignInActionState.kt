package com.bralenor.domprofile.presentation.view.signIn

/**
 * The one-time-code email and passwordless handlers default to doing nothing, while email and
 * password autofill must always be supplied.
 */
data class SignInActionState(
    val onFocusLost: (String) -> Unit,
    val onStateChanged: (SignInState, String) -> Unit,
    val onSignInClicked: () -> Unit,
    val onJoinNowButtonClicked: () -> Unit,
    val onForgotPasswordClicked: () -> Unit,
    val autoFillEmail: ((String) -> Unit),
    val autoFillOTCEmail: (String) -> Unit = {},
    val autoFillPassword: ((String) -> Unit),
    val onSignInWithoutPasswordClicked: () -> Unit = {},
)
