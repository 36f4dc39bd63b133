/*
 * Emits a Venmo flow navigation event carrying the token given at construction, so each instance
 * navigates with that token.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent

internal class NavigateToVenmoAuthenticationFlowEmitter(
    private val model: CheckoutViewModel,
    private val token: String,
) {
    suspend operator fun invoke() {
        val flow = CheckoutNavigationEvent.NavigateToVenmoFlow(token)
        model._checkoutNavigationEvents.emit(flow)
    }
}
