/*
 * When invoked, emits a sign-in navigation event on the checkout view model's navigation event
 * stream.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent

internal class NavigateToSignInEmitter(private val model: CheckoutViewModel) {
    suspend operator fun invoke() {
        model._checkoutNavigationEvents.emit(CheckoutNavigationEvent.NavigateToSignIn)
    }
}
