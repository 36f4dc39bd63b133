/*
 * Holds a coordinate pair plus an integer bearing that defaults to zero.
 */
package com.bralenor.domcommons.domain.models

data class LatLng(
    val latitude: Double,
    val longitude: Double,
    val bearing: Int = 0
)
