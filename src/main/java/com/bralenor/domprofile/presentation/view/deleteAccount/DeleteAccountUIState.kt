/*
 * Holds the delete-account form state and derives whether deletion may proceed. canDeleteAccount
 * is computed once, when the instance is built, from validateFields on each validation type, so a
 * new password needs a new copy of the state for that flag to follow.
 */
package com.bralenor.domprofile.presentation.view.deleteAccount

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType

@ExcludeFromJacocoGeneratedReport
data class DeleteAccountUIState(
    var password: String = "",
    val errorInfo: Map<DeleteAccountValidationType, GenericInputErrorInfo> = emptyMap(),
    val validations: Map<DeleteAccountValidationType, List<Validation>> = emptyMap(),
    val showBottomSheet: Boolean = false,
    val requestState: PresentationRequestState<Unit>? = null
) {

    /**
     * Returns null when no validation list is registered for the type, so an unconfigured field
     * never blocks.
     */
    fun validateFields(type: DeleteAccountValidationType): GenericInputErrorInfo? {
        return when (type) {
            DeleteAccountValidationType.PASSWORD -> {
                validations[type]?.let { it.firstError(password) }
            }
        }
    }

    // Deletion is allowed only when validations exist and none of them reports an active error
    val canDeleteAccount: Boolean =
        if (validations.isNotEmpty())
            /**
             * Only errors with enabled set to true block; a returned error whose enabled is false
             * still lets deletion through.
             */
            DeleteAccountValidationType.entries.map { validateFields(it) }.none { it?.enabled == true }
        else false
}
