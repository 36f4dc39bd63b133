package com.bralenor.domcommons.presentation.tracker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object TrackerDeliveryComposables {
    /**
     * Content of the delivery tracker's animated visibility block: renders the delivery map overlay.
     */
    internal val mapOverlayContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        TrackerDeliveryMapOverlay()
    }
}
