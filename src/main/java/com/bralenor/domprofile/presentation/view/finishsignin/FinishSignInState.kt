/*
 * Immutable state for the finish-sign-in screen: form state, email, and a loading flag for each
 * sign-in button.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domprofile.presentation.state.SignInFormState

/**
 * hideAlternativeSignInOptions defaults to false, so callers may omit it.
 */
data class FinishSignInState(
    val formState: SignInFormState,
    val email: String,
    val isSignInButtonLoading: Boolean,
    val isSignInWithoutPasswordButtonLoading: Boolean,
    val hideAlternativeSignInOptions: Boolean = false,
)
