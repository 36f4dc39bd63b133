/*
 * Locations DOMMapView marks; any may be null, and the camera prefers driver, then store.
 */
package com.bralenor.domlocationsdk.presentation.component.dommapview

import com.bralenor.domlocationsdk.domain.model.Location

data class DomMapViewData(
    val storeLocation: Location? = null,
    val deliveryLocation: Location? = null,
    val driverLocation: Location? = null,
)
