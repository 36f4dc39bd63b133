package com.bralenor.domcommons.presentation.tracker

import androidx.compose.runtime.Stable

/**
 * Data class to group tracker action state parameters
 */
@Stable
data class TrackerActionState(
    val onImHereClick: () -> Unit = { },
    val onImGoingClick: () -> Unit = { },
    val startTrackerPolling: () -> Unit = { },
    val stopTrackerPolling: () -> Unit = { },
    val onBackPressed: () -> Unit = { }
)
