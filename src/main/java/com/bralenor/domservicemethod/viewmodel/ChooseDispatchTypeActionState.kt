/*
 * Sealed set of two navigation targets, so `when` checks can cover both exhaustively.
 */
package com.bralenor.domservicemethod.viewmodel

sealed class ChooseDispatchTypeActionState {
    data object NavigateToCarryoutForm : ChooseDispatchTypeActionState()

    data object NavigateToDeliveryForm : ChooseDispatchTypeActionState()
}
