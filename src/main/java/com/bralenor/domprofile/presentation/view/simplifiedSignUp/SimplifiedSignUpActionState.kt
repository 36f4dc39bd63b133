package com.bralenor.domprofile.presentation.view.simplifiedSignUp

/**
 * Callback bundle for the sign-up screen; data class equality compares these lambdas by reference,
 * so recreating them yields unequal states.
 */
data class SimplifiedSignUpActionState(
    val onFocusChange: (InputActionType) -> Unit,
    val onStateChanged: (InputActionType, String) -> Unit,
    val emailOptInStateChanged: (Boolean) -> Unit,
    val onConfirmSignUp: () -> Unit,
    val navigateToTermsAndConditions: () -> Unit,
    val navigateToTermsOfUse: () -> Unit,
    val onContinueToTracker: () -> Unit,
    val onTrackElementClicked: (ElementTrackConfig) -> Unit
)
