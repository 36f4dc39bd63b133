/*
 * Holds two click callbacks, one for each carryout tracker button.
 */
package com.bralenor.domtracker.presentation.action

data class TrackerCarryoutActionState(
    val onImHereClick : () -> Unit,
    val onImGoingClick : () -> Unit
)
