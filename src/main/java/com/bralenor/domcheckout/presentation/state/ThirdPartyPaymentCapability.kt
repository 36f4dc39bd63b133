package com.bralenor.domcheckout.presentation.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Third-party payments (PayPal, Venmo, Cash App, Paze) can be picked only while no gift card is
 * applied to the order; the other payment options keep their state.
 */
fun MutableStateFlow<CheckoutUIState>.updateThirdPartyPaymentCapability(isGiftCardListEmpty: Boolean) {
    update { state ->
        state.copy(
            paymentOptions = state.paymentOptions.map { option ->
                if (option.paymentMethod.isThirdParty()) option.copy(enabled = isGiftCardListEmpty) else option
            }
        )
    }
}
