/*
 * Two singleton events under one sealed type, each naming a checkout section to scroll to.
 */
package com.bralenor.domcheckout.presentation.event

sealed class CheckoutScrollEvent {
    data object ScrollToPaymentMethod : CheckoutScrollEvent()
    data object ScrollToContactInfo : CheckoutScrollEvent()
}
