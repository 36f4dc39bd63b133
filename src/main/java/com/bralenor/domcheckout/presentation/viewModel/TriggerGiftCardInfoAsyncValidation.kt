/*
 * After waiting delayTime milliseconds, validates one gift card field and writes its entry into
 * the gift card state's error map. The map is copied so other fields keep their entries, and null
 * results become an empty GenericInputErrorInfo.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.triggerGiftCardInfoAsyncValidation(
    delayTime: Long,
    field: GiftCardValidationType
) {
    delay(delayTime)
    _giftCardState.update { existingState ->
        val errorInfoMap = existingState.errorInfo.toMutableMap()
        errorInfoMap[field] = existingState.validateFields(field) ?: GenericInputErrorInfo()
        existingState.copy(errorInfo = errorInfoMap)
    }
}
