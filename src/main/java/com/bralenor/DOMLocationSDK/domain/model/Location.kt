package com.bralenor.domlocationsdk.domain.model

import androidx.annotation.DrawableRes

/**
 * A marker on the map: where it stands, the drawable it shows, and the texts and tag the marker carries.
 */
data class Location(
    val title: String? = null,
    val snippet: String? = null,
    val latLng: LatLng,
    @DrawableRes val icon: Int,
    val tag: Any? = null,
)
