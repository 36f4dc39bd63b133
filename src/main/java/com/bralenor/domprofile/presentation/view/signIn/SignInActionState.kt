/*
 * Groups the sign-in screen's callbacks in one value. autoFillOTCEmail and
 * onSignInWithoutPasswordClicked default to empty lambdas, so callers may omit them, while every
 * other callback must be supplied.
 */
package com.bralenor.domprofile.presentation.view.signIn

import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.SignInValidationType

data class SignInActionState(
    val onFocusLost: (SignInValidationType) -> Unit,
    val onStateChanged: (SignInFormState, SignInValidationType) -> Unit,
    val onSignInClicked: () -> Unit,
    val onJoinNowButtonClicked: () -> Unit,
    val onForgotPasswordClicked: () -> Unit,
    val autoFillEmail: ((String) -> Unit),
    val autoFillOTCEmail: (String) -> Unit = {},
    val autoFillPassword: ((String) -> Unit),
    val onSignInWithoutPasswordClicked: () -> Unit = {},
)
