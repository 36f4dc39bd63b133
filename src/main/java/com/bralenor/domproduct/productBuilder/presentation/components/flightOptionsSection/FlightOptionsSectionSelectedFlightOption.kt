package com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * The data class represents the selected flight option.
 *
 * @property id The unique identifier of the selected flight option.
 * @property value The value of the selected flight option.
 */
@ExcludeFromJacocoGeneratedReport
data class FlightOptionsSectionSelectedFlightOption(
    val id: String,
    val value: String,
)
