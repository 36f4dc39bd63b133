/*
 * Names the navigation outcomes of choosing a dispatch type.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

/**
 * Sealed, so a when over both objects needs no else.
 */
sealed class ChooseDispatchTypeActionState {
    data object NavigateToDeliveryForm : ChooseDispatchTypeActionState()
    data object NavigateToCarryoutForm : ChooseDispatchTypeActionState()
}
