/*
 * Waits delayTime milliseconds, then revalidates one card field and stores its result in the card
 * form's error map. A null validation result is stored as an empty GenericInputErrorInfo, and
 * other fields' entries are copied unchanged.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.triggerCardInfoAsyncValidation(
    delayTime: Long,
    field: CardValidationType
) {
    delay(delayTime)
    _cardInfoFormState.update { existingState ->
        val errorInfoMap = existingState.errorInfo.toMutableMap()
        errorInfoMap[field] = existingState.validateFields(field) ?: GenericInputErrorInfo()
        existingState.copy(errorInfo = errorInfoMap)
    }
}
