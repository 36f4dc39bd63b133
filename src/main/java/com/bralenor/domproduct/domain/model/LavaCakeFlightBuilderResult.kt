/*
 * Groups a flight code and its options with a non-null list of selected options.
 */
package com.bralenor.domproduct.domain.model

data class LavaCakeFlightBuilderResult(
    val flightProductCode: String?,
    val flightOptions: FlightOptions?,
    val selectedFlightOptions: List<SelectedFlightOption>
)
