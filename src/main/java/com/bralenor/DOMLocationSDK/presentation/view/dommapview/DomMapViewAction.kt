package com.bralenor.domlocationsdk.presentation.view.dommapview

/**
 * Callbacks of the tracker's map: the map is ready, the user dragged it (the camera no longer
 * follows the pins, so a recenter is offered), a pin was tapped, or the delayed-delivery call to
 * action was tapped.
 */
data class DomMapViewAction(
    val onMapViewReady: () -> Unit = {},
    val startTracking: () -> Unit = {},
    val onDragEnd: () -> Unit = {},
    val onMapPinClick: () -> Unit = {},
    val onDelayedDeliveryCtaClick: () -> Unit = {},
)
