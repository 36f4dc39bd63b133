package com.bralenor.domlocationsdk.domain.model

/**
 * A map position; bearing (degrees) is only known for moving points such as a driver.
 */
data class LatLng(
    val latitude: Double,
    val longitude: Double,
    val bearing: Int = 0,
    val isEstimated: Boolean = false
)
