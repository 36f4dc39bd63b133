/*
 * Lets the holder of a MutableStateFlow of ThirdPartyUIState change one provider's sub-state while
 * leaving the others untouched. Each helper hands its transform to update, which retries on the
 * latest value if another writer changes the flow first. Because of that retry, a transform can
 * run more than once and should have no side effects.
 */
@file:JvmName("ThirdPartyUIStateKt")

package com.bralenor.domcheckout.presentation.components.payment.thirdParty

import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun MutableStateFlow<ThirdPartyUIState>.updateVenmoState(newVenmoUIState: (venmoUIState: VenmoUIState) -> VenmoUIState) {
    // The transform receives venmoState, the getter's copy whose isLoading already reflects the
    // request state, so the stored Venmo state keeps that value. The PayPal and Cash App helpers
    // below work the same way.
    this.update { currentState -> currentState.copy(venmoUIState = newVenmoUIState(currentState.venmoState)) }
}

fun MutableStateFlow<ThirdPartyUIState>.updatePaypalState(newPaypalUIState: (paypalUIState: PaypalUIState) -> PaypalUIState) {
    this.update { currentState -> currentState.copy(paypalUIState = newPaypalUIState(currentState.paypalState)) }
}

fun MutableStateFlow<ThirdPartyUIState>.updateCashAppState(newCashAppUIState: (cashAppUIState: CashAppUIState) -> CashAppUIState) {
    this.update { currentState -> currentState.copy(cashAppUIState = newCashAppUIState(currentState.cashAppState)) }
}

/**
 * The Paze and Google Pay getters return the stored value unchanged, so these transforms see
 * exactly what was last stored.
 */
fun MutableStateFlow<ThirdPartyUIState>.updatePazeState(newPazeUIState: (pazeUIState: PazeUIState) -> PazeUIState) {
    this.update { currentState -> currentState.copy(pazeUIState = newPazeUIState(currentState.pazeState)) }
}

fun MutableStateFlow<ThirdPartyUIState>.updateGooglePayState(newGooglePayUIState: (googlePayUIState: GooglePayUIState) -> GooglePayUIState) {
    this.update { currentState -> currentState.copy(googlePayUIState = newGooglePayUIState(currentState.googlePayState)) }
}
