package com.bralenor.domprofile.presentation.view.enterPasscode

import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.SignInValidationType

/**
 * Contains the event handlers for user interactions on the Enter Passcode screen.
 *
 * @property onStateChanged Callback for when the passcode value changes.
 * @property onFocusLost Callback for when the passcode field loses focus.
 * @property onSignInButtonClicked Callback for the "Sign In" button click.
 * @property onResendCodeButtonClicked Callback for the "Resend Code" button click.
 */
data class EnterPasscodeActionState(
    val onStateChanged: (SignInFormState, SignInValidationType) -> Unit,
    val onFocusLost: (SignInValidationType) -> Unit,
    val onSignInButtonClicked: () -> Unit,
    val onResendCodeButtonClicked: () -> Unit
)
