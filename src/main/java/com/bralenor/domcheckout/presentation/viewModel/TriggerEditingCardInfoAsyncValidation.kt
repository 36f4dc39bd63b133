/*
 * Delays by delayTime milliseconds, then recomputes the error entry for one field of the card
 * being edited. Other entries survive the map copy, and a null validation result is written as an
 * empty GenericInputErrorInfo.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.triggerEditingCardInfoAsyncValidation(
    delayTime: Long,
    field: CardValidationType
) {
    delay(delayTime)
    _editingCardFormState.update { existingState ->
        val errorInfoMap = existingState.errorInfo.toMutableMap()
        errorInfoMap[field] = existingState.validateFields(field) ?: GenericInputErrorInfo()
        existingState.copy(errorInfo = errorInfoMap)
    }
}
