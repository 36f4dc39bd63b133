package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent

/**
 * Emits the navigation event that opens PayPal.
 */
internal class PaypalNavigator(private val model: CheckoutViewModel) {
    /**
     * Emission suspends until collectors accept the event.
     */
    suspend fun run() {
        model._checkoutNavigationEvents.emit(CheckoutNavigationEvent.OpenPayPal)
    }
}
