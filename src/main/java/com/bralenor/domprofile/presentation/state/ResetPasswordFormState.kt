/*
 * Holds the reset-password form's inputs, request states and per-field rules as one immutable
 * value. canResetPassword is computed when an instance is built, so each copy with a changed field
 * or rule gets a fresh result. errorInfo is carried as given and is not read by these checks.
 */
package com.bralenor.domprofile.presentation.state

import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.presentation.utils.ResetPasswordValidationType

data class ResetPasswordFormState(
    val password: String = "",
    val confirmPassword: String = "",
    val token: String = "",
    val resetPasswordRequestState: PresentationRequestState<Unit>? = null,
    val validateTokenRequestState: PresentationRequestState<Unit>? = null,
    val resetPasswordFinished: Boolean = false,
    val validations: Map<ResetPasswordValidationType, List<Validation>> = emptyMap(),
    val errorInfo: Map<ResetPasswordValidationType, GenericInputErrorInfo> = emptyMap(),
    val shouldShowErrorToast: Boolean = false,
    val invalidToken: Boolean = false,
) {
    /**
     * False while no rules are set; otherwise true only if no field yields an error whose enabled
     * is true, so a type missing from validations never blocks.
     */
    val canResetPassword = validations.isNotEmpty() &&
            ResetPasswordValidationType.entries.map { validateFields(it) }.none { error -> error?.enabled == true }

    /**
     * The when has no else branch, so adding a ResetPasswordValidationType entry will not compile
     * until it is mapped to a field here.
     */
    fun validateFields(type: ResetPasswordValidationType): GenericInputErrorInfo? {
        return when (type) {
            ResetPasswordValidationType.PASSWORD -> validations[type]?.firstError(password)
            ResetPasswordValidationType.CONFIRM_PASSWORD -> validations[type]?.firstError(confirmPassword)
            ResetPasswordValidationType.TOKEN -> validations[type]?.firstError(token)
        }
    }
}
