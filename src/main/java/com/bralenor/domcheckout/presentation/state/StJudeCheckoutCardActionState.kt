/*
 * Click callbacks for a round-up card; the no-op defaults let unset handlers be invoked safely.
 */
package com.bralenor.domcheckout.presentation.state

data class StJudeCheckoutCardActionState(
    val onRoundUpTodayClick: () -> Unit = {},
    val onRoundUpAlwaysClick: () -> Unit = {},
    val trackElementClicked: (String) -> Unit = { _ -> }
)
