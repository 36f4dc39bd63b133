/*
 * Immutable snapshot of the passcode screen: form, button loading flag, countdown value and
 * resend-view flag.
 */
package com.bralenor.domprofile.presentation.view.enterPasscode

import com.bralenor.domprofile.presentation.state.SignInFormState

data class EnterPasscodeState(
    val formState: SignInFormState,
    val isSignInButtonLoading: Boolean,
    val countDownValue: Int,
    val shouldShowResendCodeView: Boolean
)
