package com.bralenor.domprofile.presentation.view.enterPasscode

/**
 * Contains callbacks for actions handled outside the Enter Passcode screen.
 *
 * @property blockViewOnLoading Callback to block or unblock the view while loading.
 * @property navigateToProfile Callback to navigate to the profile screen.
 * @property navigateToResetPassword Callback to navigate to the password reset screen.
 */
data class EnterPasscodeExternalActionState(
    val blockViewOnLoading: (Boolean) -> Unit,
    val navigateToProfile: () -> Unit,
    val navigateToResetPassword: () -> Unit
)
