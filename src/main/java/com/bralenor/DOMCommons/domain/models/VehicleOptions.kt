/*
 * Groups color, make and location choices, each defaulting to an empty list.
 */
package com.bralenor.domcommons.domain.models

data class VehicleOptions(
    val colors: List<String> = emptyList(),
    val makes: List<VehicleMake> = emptyList(),
    val preferredLocations: List<String> = emptyList()
)
