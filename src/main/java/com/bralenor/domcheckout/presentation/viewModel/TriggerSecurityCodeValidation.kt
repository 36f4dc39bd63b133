package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Triggers security code (CVV) validation for the currently selected customer card with a delay.
 *
 * Updates the customer card list in [CheckoutUIState] by injecting validation error for the CVV field.
 *
 * @param delayTime The delay duration before performing validation.
 */
internal suspend fun CheckoutViewModel.triggerSecurityCodeValidation(
    delayTime: Long
) {
    delay(delayTime)

    // The card is read from _uiState.value rather than the lambda's state, so a retried update
    // still validates that read.
    _uiState.update { state ->
        _uiState.value.selectedCustomerCard?.let { selectedCustomerCard ->
            val selectedCardError = selectedCustomerCard.errorInfo.toMutableMap()
            val fieldValidationError =
                savedCardAdapter.validateCvv()(selectedCustomerCard) ?: GenericInputErrorInfo()
            // Only the CVV entry is replaced; other card field errors stay as they were.
            selectedCardError[CardValidationType.CVV] = fieldValidationError

            // Cards are matched by id, so every card sharing that id receives the same error map.
            val updatedCards: List<SavedCustomerCard>? = state.customerCards
                ?.map { card ->
                    if (card.id == selectedCustomerCard.id) {
                        card.copy(errorInfo = selectedCardError)
                    } else {
                        card
                    }
                }

            // With no card selected the state is returned untouched.
            state.copy(customerCards = updatedCards)
        } ?: state
    }
}
