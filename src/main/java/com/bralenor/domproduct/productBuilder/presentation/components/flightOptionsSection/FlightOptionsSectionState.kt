/*
 * Holds three flags for the flight options section, each defaulting to false, so a default
 * instance enables none of them.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class FlightOptionsSectionState(
    val isCheckBoxEnabled: Boolean = false,
    val isUserProfiled: Boolean = false,
    val isEarlyAccessProductBuilderEnabled: Boolean = false,
)
