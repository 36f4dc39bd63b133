package com.bralenor.domprofile.presentation.view.signup

import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.ValidationType

/**
 * Callbacks the sign-up form invokes for user actions. onTrackElementClicked defaults to a no-op so callers may omit tracking.
 */
data class SignUpActionState(
    val onFocusChange: (ValidationType) -> Unit,
    val onStateChanged: (SignUpFormState, ValidationType) -> Unit,
    val emailOptInStateChanged: (Boolean) -> Unit,
    val onTermsOfUseClicked: () -> Unit,
    val onTermsAndConditionsClicked: () -> Unit,
    val onConfirmSignUp: () -> Unit,
    val autoFillEmail: (String) -> Unit,
    val autoFillPassword: (String) -> Unit,
    val autoFillConfirmPassword: (String) -> Unit,
    val autoFillFirstName: (String) -> Unit,
    val autoFillLastName: (String) -> Unit,
    val autoFillPhoneNumber: (String) -> Unit,
    val onTrackElementClicked: (String) -> Unit = {},
)
