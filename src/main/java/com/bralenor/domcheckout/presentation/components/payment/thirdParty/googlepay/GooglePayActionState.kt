/*
 * Holds the callback that runs when the Google Pay button is tapped.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay

data class GooglePayActionState(
    val onGooglePayButtonClicked: () -> Unit,
)
