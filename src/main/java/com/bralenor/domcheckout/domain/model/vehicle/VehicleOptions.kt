/*
 * Groups lists of colors, makes and preferred locations, each empty by default.
 */
package com.bralenor.domcheckout.domain.model.vehicle

data class VehicleOptions(
    val colors: List<String> = listOf(),
    val makes: List<VehicleMake> = listOf(),
    val preferredLocations: List<String> = listOf()
)
