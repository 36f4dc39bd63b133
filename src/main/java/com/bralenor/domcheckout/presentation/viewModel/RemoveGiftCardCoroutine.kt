/*
 * Removes gift cards by re-running the balance calculation for the given inputs against the
 * current total charge, then folds the result into view-model state. On success the gift card
 * presentation, remainder and payment options are rebuilt and inputs revalidated. On error the
 * request state and message are set. Both paths end by unblocking interaction.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceApplied
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceInput
import com.bralenor.domcheckout.presentation.state.updateThirdPartyPaymentCapability
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.removeGiftCardCoroutine(
    giftCardsInput: List<GiftCardBalanceInput>,
    newGiftCardList: List<GiftCard>
) {
    val totalCharge = uiState.value.totalCharge
    // Removal reuses applyGiftCard with the given input list, so the balance due comes back from
    // the use case instead of being computed here.
    val result = giftCardsUseCase.applyGiftCard(totalCharge, giftCardsInput)
    result.toPresentationState(
        onSuccess = { applied ->
            onGiftCardRemoveSuccess(applied, newGiftCardList)
        },
        onError = { error ->
            onGiftCardRemoveError(error)
        }
    )
}

private fun CheckoutViewModel.onGiftCardRemoveSuccess(
    applied: GiftCardBalanceApplied,
    newGiftCardList: List<GiftCard>
) {
    // The positional copy replaces the presentation's first two properties with the new balance
    // due and the caller's list.
    val newGiftCardPresentation = _giftCardState.value
        .giftCardPresentation.copy(
            applied.remainingCartBalanceDue,
            newGiftCardList
        )

    _giftCardState.update {
        it.copy(
            giftCardPresentation = newGiftCardPresentation,
            requestState = PresentationRequestState.Success(Unit),
            remainderAmount = applied.remainingCartBalanceDue
        )
    }
    // Third-party payment capability follows whether any gift cards remain in the rebuilt
    // presentation.
    _uiState.updateThirdPartyPaymentCapability(
        isGiftCardListEmpty = newGiftCardPresentation.giftCards.isEmpty()
    )
    // A gift-card payment selection is cleared with null before validation runs.
    if( uiState.value.selectedPaymentType == PaymentMethodItem.GIFT_CARD){
        onPaymentMethodChanged(null)
    }
    validateInput()
    updateBlockInteraction(false)
}

private fun CheckoutViewModel.onGiftCardRemoveError(error: DOMHandlingError) {
    _giftCardState.update {
        it.copy(
            requestState = PresentationRequestState.Error(error),
            removeGiftCardErrorMessage = error.errorMessage() ?: ""
        )
    }
    updateBlockInteraction(false)
}
