/*
 * Revalidates a single contact field after a delay of delayTime milliseconds. The error map is
 * copied, only that field's entry is replaced, and a null result becomes an empty
 * GenericInputErrorInfo.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.triggerContactInfoAsyncValidation(
    delayTime: Long,
    field: ContactInfoValidationType
) {
    // Cancelling the calling coroutine during this delay skips the update entirely.
    delay(delayTime)
    _contactInfoFormState.update { existingState ->
        val errorInfoMap = existingState.errorInfo.toMutableMap()
        errorInfoMap[field] = existingState.validateFields(field) ?: GenericInputErrorInfo()
        existingState.copy(errorInfo = errorInfoMap)
    }
}
