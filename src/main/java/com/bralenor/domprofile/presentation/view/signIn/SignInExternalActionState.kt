/*
 * Groups the callbacks the sign-in screen invokes to navigate elsewhere or block the view while
 * loading.
 */
package com.bralenor.domprofile.presentation.view.signIn

data class SignInExternalActionState(
    val goToSignUp: () -> Unit,
    val navigateToFinishSignIn: () -> Unit,
    val onForgotPasswordClicked: () -> Unit,
    val navigateToProfile: () -> Unit,
    val navigateToChooseOTPMethod: () -> Unit,
    val blockViewOnLoading: (Boolean) -> Unit
)
