/*
 * Creates a CopyAndPay session from the contact-info form and stores the result in the card-info
 * form state. On success, the session is saved as copyAndPayCheckoutId and the request state is
 * set to null. On failure, the error becomes the request state and the pending payment selection
 * is reset.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.domain.model.payment.CopyAndPaySession
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.flow.update

/**
 * Extracted coroutine body for [CheckoutViewModel.createCopyAndPaySession].
 */
internal class CreateCopyAndPaySessionCoroutine(private val viewModel: CheckoutViewModel) {

    suspend fun createCopyAndPaySession() {
        val contactInfo = viewModel.contactInfoFormState.value.toContactInfo()
        viewModel.createCopyAndPaySessionUseCase(contactInfo).toPresentationState(
            { viewModel.onCopyAndPaySessionCreated(it) },
            { viewModel.onCopyAndPayError(it) }
        )
    }

    companion object {
        internal fun CheckoutViewModel.onCopyAndPaySessionCreated(session: CopyAndPaySession) {
            _cardInfoFormState.update {
                it.copy(createCopyAndPaySessionState = null, copyAndPayCheckoutId = session)
            }
        }

        internal fun CheckoutViewModel.onCopyAndPayError(error: DOMHandlingError) {
            _cardInfoFormState.update {
                it.copy(createCopyAndPaySessionState = PresentationRequestState.Error(error))
            }

            // The pending payment method is cleared and every payment option gets isLoading set to
            // false, so no option stays in a loading state after the failed request.
            _uiState.update { currentState ->
                currentState.copy(
                    pendingPaymentMethod = null,
                    paymentOptions = currentState.paymentOptions.map { it.copy(isLoading = false) },
                )
            }
        }
    }
}
