/*
 * Holds the single-field form that sends a reset-password email, with its request state and rules;
 * canSendEmail is derived at construction, so it changes only through a new instance.
 */
package com.bralenor.domprofile.presentation.state

import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.presentation.utils.ValidationType

data class SendResetPasswordFormState(
    val email: String = "",
    val validations: Map<ValidationType, List<Validation>> = emptyMap(),
    val sendEmailFinished: Boolean = false,
    val sendEmailRequestState: PresentationRequestState<Unit>? = null,
    val errorInfo: Map<ValidationType, GenericInputErrorInfo> = emptyMap(),
) {
    /**
     * Every ValidationType is checked against the same email value, and an empty rule map keeps
     * sending disabled.
     */
    val canSendEmail = validations.isNotEmpty() &&
            ValidationType.entries.map { validateFields(it) }.none { error -> error?.enabled == true }

    fun validateFields(type: ValidationType): GenericInputErrorInfo? {
        return validations[type]?.firstError(email)
    }
}
