/*
 * Holds the two carryout click callbacks, which have no default values.
 */
package com.bralenor.domcommons.presentation.tracker

import androidx.compose.runtime.Stable

@Stable
data class TrackerCarryoutActionState(
    val onImHereClick: () -> Unit,
    val onImGoingClick: () -> Unit
)
