package com.bralenor.domprofile.presentation.view.finishsignin

/**
 * UI callbacks for finish-sign-in; field callbacks receive which SignInFormFields entry changed.
 */
data class FinishSignInActionState(
    val onFocusLost: (SignInFormFields) -> Unit,
    val onStateChanged: (SignInFormFields, String) -> Unit,
    val onSignInClicked: () -> Unit,
    val onSignInWithoutPasswordClicked: () -> Unit,
    val onForgotPasswordClicked: () -> Unit,
    val autoFillPassword: (String) -> Unit
)
