/*
 * Collects PayPal process data and copies its email, nonce, device data and provider-side error
 * message into the PayPal part of the third-party UI state. It then has the model revalidate
 * input.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.domain.model.PaypalProcessData
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePaypalState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState

import kotlinx.coroutines.flow.FlowCollector

internal class PaypalSignInCollector(private val model: CheckoutViewModel) :
    FlowCollector<PaypalProcessData> {
        override suspend fun emit(value: PaypalProcessData) {
            model._thirdPartyUIState.updatePaypalState {
                applyPaypalProcessData(value, it)
            }
            // Validation runs after the state update, so it sees the new PayPal values.
            model.validateInput()
        }

        companion object {
            /**
             * Every other field of the PayPal state keeps its previous value.
             */
            private fun applyPaypalProcessData(
                data: PaypalProcessData,
                state: PaypalUIState,
            ) = state.copy(
                email = data.paypalEmail,
                nonce = data.nonce,
                deviceData = data.deviceData,
                providerSideErrorMessage = data.providerSideErrorMessage,
            )
        }
    }
