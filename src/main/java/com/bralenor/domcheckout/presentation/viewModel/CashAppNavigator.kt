package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent

/**
 * Triggers navigation to the Cash App flow.
 */
internal class CashAppNavigator(private val model: CheckoutViewModel) {
    /**
     * Emission suspends until collectors accept the event.
     */
    suspend fun run() {
        model._checkoutNavigationEvents.emit(CheckoutNavigationEvent.NavigateToCashApp)
    }
}
