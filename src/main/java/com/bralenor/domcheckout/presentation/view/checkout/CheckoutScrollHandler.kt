/*
 * Turns a checkout scroll event into a bring-into-view request on the contact or payment section's
 * requester, suspending until that request completes.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.foundation.relocation.BringIntoViewRequester
import com.bralenor.domcheckout.presentation.event.CheckoutScrollEvent

internal class CheckoutScrollHandler(
    private val contactBringIntoViewRequester: BringIntoViewRequester,
    private val paymentBringIntoViewRequester: BringIntoViewRequester,
) {
    /**
     * Must be called from a coroutine, since bringIntoView suspends.
     */
    suspend fun handle(event: CheckoutScrollEvent) {
        when (event) {
            is CheckoutScrollEvent.ScrollToContactInfo -> contactBringIntoViewRequester.bringIntoView()
            is CheckoutScrollEvent.ScrollToPaymentMethod -> paymentBringIntoViewRequester.bringIntoView()
        }
    }
}
