package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.update

/**
 * Updates a saved customer credit card based on the provided editing card and form state.
 *
 * This method performs the update operation via [UpdateCreditCardUseCase], using both the existing [editingCard]
 * and user-modified form inputs in [formState].
 *
 * @param editingCard The original [SavedCustomerCard] being edited.
 * @param formState The current [CardInfoFormState] containing user-modified card details.
 */
internal suspend fun CheckoutViewModel.updateCreditCardAndRefresh(
    editingCard: SavedCustomerCard,
    formState: CardInfoFormState
) {
    val updateResult = updateCreditCardUseCase.updateCreditCard(
        savedCustomerCard = editingCard,
        makeItDefault = formState.saveAsPrimaryCardToggle,
        newNickName = formState.cardNickname.orEmpty(),
        newZipCode = formState.billingZipCode,
        newExpirationDate = formState.cardExpirationDate,
        newSecurityCode = if (formState.isCvvEdited) formState.cardCvvNumber else ""
    )
    val updateCardResult = updateResult.toPresentationState { }

    // Refresh runs only on success, and before the form state is updated, so the form keeps its
    // updating flag until the refreshed list is selected.
    if (updateCardResult.isSuccess()) {
        // Fall back to the edited card's id when the update returns none
        refreshAndSelectUpdatedCard(
            updateResult.successOrNull() ?: editingCard.id,
            formState.saveAsPrimaryCardToggle
        )
    }

    // Runs on failure as well, so the form always leaves its updating state and shows the request
    // result.
    _editingCardFormState.update { currentState ->
        currentState.copy(
            updateCardRequestState = updateCardResult
        )
    }

    // Loading is cleared last, after both refresh and form updates.
    _uiState.update { currentState -> currentState.copy(loadingState = false) }

}
