package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.domain.model.PaypalProcessData
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePaypalState

/**
 * Retrieves the Braintree token for PayPal and resets PayPal state.
 */
internal class PaypalTokenFetcher(private val model: CheckoutViewModel) {
    /**
     * The token is read from state after the fetch, so it must complete before the read.
     */
    suspend fun run() {
        model.fetchBrainTreeToken()
        val result = model.thirdPartyUIState.value.braintreeToken
        // PayPal UI state is reset before the new token is stored in the process data.
        model._thirdPartyUIState.updatePaypalState {
            resetPaypalState(it)
        }
        model.paypalUseCase.updatePaypalProcessData {
            withPaypalToken(result, it)
        }
    }

    // Clears the third, fourth and fifth properties of the PayPal UI state.
    private fun resetPaypalState(state: PaypalUIState): PaypalUIState =
        state.copy(state.component1(), state.component2(), "", "", "")

    /**
     * Replaces only the first property of the process data with the token.
     */
    private fun withPaypalToken(token: String, data: PaypalProcessData): PaypalProcessData =
        data.copy(token)
}
