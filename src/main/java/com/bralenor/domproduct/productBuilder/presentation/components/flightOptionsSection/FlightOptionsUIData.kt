/*
 * Holds the data for one flight options section, with options that show as single-select unless
 * the caller turns on multi-selection.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Only id and options are required; the text fields default to null.
 */
@ExcludeFromJacocoGeneratedReport
data class FlightOptionsUIData(
    val id: String,
    val title: String? = null,
    val description: String? = null,
    val options: List<FlightOptionUI>,
    val isMultiSelection: Boolean = false
)
