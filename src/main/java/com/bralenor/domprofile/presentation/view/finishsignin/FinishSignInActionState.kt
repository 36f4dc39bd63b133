package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.SignInValidationType

/**
 * UI callbacks for finish-sign-in; field callbacks receive which SignInValidationType field changed.
 */
data class FinishSignInActionState(
    val onFocusLost: (SignInValidationType) -> Unit,
    val onStateChanged: (SignInFormState, SignInValidationType) -> Unit,
    val onSignInClicked: () -> Unit,
    val onSignInWithoutPasswordClicked: () -> Unit,
    val onForgotPasswordClicked: () -> Unit,
    val autoFillPassword: (String) -> Unit
)
