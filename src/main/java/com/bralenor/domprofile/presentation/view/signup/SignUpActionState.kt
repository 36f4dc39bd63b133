package com.bralenor.domprofile.presentation.view.signup

/**
 * Callbacks the sign-up form invokes for user actions. Only autoFillLastName accepts null, and
 * onTrackElementClicked defaults to a no-op so callers may omit tracking.
 */
data class SignUpActionState(
    val onFocusChange: (String) -> Unit,
    val onStateChanged: (EditFieldStatus, String) -> Unit,
    val emailOptInStateChanged: (Boolean) -> Unit,
    val onTermsOfUseClicked: () -> Unit,
    val onTermsAndConditionsClicked: () -> Unit,
    val onConfirmSignUp: () -> Unit,
    val autoFillEmail: (String) -> Unit,
    val autoFillPassword: (String) -> Unit,
    val autoFillConfirmPassword: (String) -> Unit,
    val autoFillFirstName: (String) -> Unit,
    val autoFillLastName: (String?) -> Unit,
    val autoFillPhoneNumber: (String) -> Unit,
    val onTrackElementClicked: (String) -> Unit = {},
)
