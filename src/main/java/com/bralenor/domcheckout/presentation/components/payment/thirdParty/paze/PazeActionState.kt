/*
 * Carries the Paze button's click callback, defaulting to a no-op.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze

data class PazeActionState(
    val onPazeButtonClicked: () -> Unit = {}
)
