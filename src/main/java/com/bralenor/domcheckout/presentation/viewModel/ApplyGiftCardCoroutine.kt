/*
 * Applies the entered gift cards to the order balance and writes the outcome into the checkout
 * view model's gift-card and UI state. applyGiftCard first marks the gift-card state as loading.
 * It then calls the gift-card use case and sends a success to onGiftCardApplied and a failure to
 * onGiftCardError. Both handlers are extension functions on CheckoutViewModel that change its
 * shared state flows, and both end by unblocking interaction.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceApplied
import com.bralenor.domcheckout.presentation.state.updateThirdPartyPaymentCapability
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.flow.update

/**
 * Extracted coroutine body for [CheckoutViewModel.applyGiftCard].
 */
internal class ApplyGiftCardCoroutine(private val viewModel: CheckoutViewModel) {

    suspend fun applyGiftCard() {
        // Earlier field errors and the add-card message are cleared before the request, so the
        // loading state shows nothing left over from a previous attempt.
        viewModel._giftCardState.update {
            it.copy(
                errorInfo = emptyMap(),
                requestState = PresentationRequestState.Loading(),
                addGiftCardErrorMessage = null
            )
        }
        // Both arguments are read after the loading update, which changed neither
        // giftCardPresentation nor requestInput, so they hold the current balance and inputs.
        viewModel.giftCardsUseCase.applyGiftCard(
            cartBalanceDue = viewModel._giftCardState.value.giftCardPresentation.orderBalanceDue,
            giftCards = viewModel._giftCardState.value.requestInput
        ).toPresentationState(
            { viewModel.onGiftCardApplied(it) },
            { viewModel.onGiftCardError(it) },
        )
    }

    companion object {
        internal fun CheckoutViewModel.onGiftCardApplied(giftCardBalanceApplied: GiftCardBalanceApplied) {
            val updatedPresentation = this._giftCardState.value.giftCardPresentation.copy(
                orderBalanceDue = giftCardBalanceApplied.remainingCartBalanceDue,
                giftCards = giftCardBalanceApplied.giftCards + _giftCardState.value.cardsApplied
            )
            val didGiftCardCoverEntireOrder = giftCardBalanceApplied.didGiftCardCoverEntireOrder()
            this._giftCardState.update {
                it.copy(
                    numberInput = "",
                    pinInput = "",
                    shouldShowGiftCardForm = false,
                    requestState = PresentationRequestState.Success(Unit),
                    giftCardPresentation = updatedPresentation,
                    shouldShowInsufficientBalance = !didGiftCardCoverEntireOrder,
                    remainderAmount = giftCardBalanceApplied.remainingCartBalanceDue
                )
            }
            this._uiState.updateThirdPartyPaymentCapability(updatedPresentation.giftCards.isEmpty())
            // Full coverage switches the payment method to GIFT_CARD; partial coverage goes
            // through handleTipPaymentMethod instead.
            if (didGiftCardCoverEntireOrder) {
                onPaymentMethodChanged(PaymentMethodItem.GIFT_CARD)
            } else {
                handleTipPaymentMethod(PaymentMethodItem.GIFT_CARD)
            }
            validateInput()
            updateBlockInteraction(block = false)
        }

        internal fun CheckoutViewModel.onGiftCardError(error: DOMHandlingError) {
            this._giftCardState.update {
                // When errorMessage() returns null, an empty string is stored, so the message is
                // non-null after any error.
                it.copy(requestState = PresentationRequestState.Error(error), addGiftCardErrorMessage = error.errorMessage() ?: "")
            }

            updateBlockInteraction(block = false)
        }
    }
}
