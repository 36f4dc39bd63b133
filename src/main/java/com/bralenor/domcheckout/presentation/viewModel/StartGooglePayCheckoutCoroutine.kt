/*
 * Emits one OpenGooglePay navigation event; emit suspends until the shared flow accepts it.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<CheckoutNavigationEvent>.startGooglePayCheckoutCoroutine() {
    emit(CheckoutNavigationEvent.OpenGooglePay)
}
