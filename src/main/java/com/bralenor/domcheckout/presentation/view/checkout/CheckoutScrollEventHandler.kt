/*
 * Scrolls the checkout screen by sending each scroll event to the bring-into-view requester of its
 * section, either contact info or payment method. bringIntoView suspends, so callers need a
 * coroutine.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.foundation.relocation.BringIntoViewRequester
import com.bralenor.domcheckout.presentation.event.CheckoutScrollEvent

suspend fun handleCheckoutScrollEvent(
  event: CheckoutScrollEvent,
  contactBringIntoViewRequester: BringIntoViewRequester,
  paymentBringIntoViewRequester: BringIntoViewRequester,
) {
  when (event) {
    is CheckoutScrollEvent.ScrollToContactInfo -> contactBringIntoViewRequester.bringIntoView()
    is CheckoutScrollEvent.ScrollToPaymentMethod -> paymentBringIntoViewRequester.bringIntoView()
  }
}
