package com.bralenor.domlocationsdk.presentation.view.dommapview

import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.domain.model.Location

/**
 * What the tracker's map shows: the pickup (store), drop (delivery) and driver pins, which of them
 * are drawn, the driver's heading in degrees, and the point to fall back on when no pin is known.
 * resetClicked is a counter: each new value moves the camera back onto the pins.
 */
data class DomMapViewData(
    val pickupLocation: Location? = null,
    val dropLocation: Location? = null,
    val driverLocation: Location? = null,
    val showPickupMarker: Boolean = true,
    val showDropMarker: Boolean = true,
    val showDriverMarker: Boolean = true,
    val showUserLocation: Boolean = false,
    val driverDegree: Float = 0f,
    val resetClicked: Int = 0,
    val selectionInformationWindow: Boolean = false,
    val fallbackLocation: LatLng? = null,
)
