/*
 * Immutable snapshot of the verify-account form: entered credentials, validations and password
 * error, request progress, and flags for verification, account lock and blocked input.
 */
package com.bralenor.domprofile.presentation.viewModel

import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * The defaults describe an empty, idle form before any request is made.
 */
data class VerifyAccountUIState(
    val email: String = "",
    val password: String = "",
    val validations: List<Validation> = emptyList(),
    val passwordError: GenericInputErrorInfo? = null,
    val blockInteraction: Boolean = false,
    val requestState: PresentationRequestState<Any>? = null,
    val verified: Boolean = false,
    val accountLocked: Boolean = false,
    val incorrectPasswordMessage: String = ""
)
