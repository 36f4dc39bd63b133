/*
 * Bundles the callbacks for field focus, field edits, email opt-in, confirmation, navigation and
 * click tracking into one value, so a view receives them together.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.ValidationType

/**
 * Equality compares each lambda by reference, so two instances built from newly created lambdas
 * are not equal.
 */
data class SimplifiedSignUpActionState(
    val onFocusChange: (ValidationType) -> Unit,
    val onStateChanged: (SignUpFormState, ValidationType) -> Unit,
    val emailOptInStateChanged: (Boolean) -> Unit,
    val onConfirmSignUp: () -> Unit,
    val navigateToTermsAndConditions: () -> Unit,
    val navigateToTermsOfUse: () -> Unit,
    val onContinueToTracker: () -> Unit,
    val onTrackElementClicked: (String) -> Unit
)
