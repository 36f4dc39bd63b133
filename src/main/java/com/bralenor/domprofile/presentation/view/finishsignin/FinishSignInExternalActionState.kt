/*
 * Finish-sign-in callbacks for navigating to forgot password, OTP method choice or profile, and
 * for blocking the view while loading.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

data class FinishSignInExternalActionState(
    val onForgotPasswordClicked: () -> Unit,
    val navigateToChooseOTPMethod: () -> Unit,
    val blockViewOnLoading: (Boolean) -> Unit,
    val navigateToProfile: () -> Unit
)
