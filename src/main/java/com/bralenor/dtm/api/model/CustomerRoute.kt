/*
 * Holds a route's point path, optional location, distance and ETA text, and travel mode.
 */
package com.bralenor.dtm.api.model

import com.google.android.gms.maps.model.LatLng

data class CustomerRoute(
    val pathList: List<LatLng>,
    val location: android.location.Location?,
    val distance: String?,
    val eta: String?,
    val mode: RouteTravelMode
)
