package com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.tag.TagData

/**
 * For the FlightOptions Item composable
 * @param label The display label of the FlightOption.
 * @param description Describes the details of FlightOption.
 * @param image ImageUrl of the product.
 * @param value The value of the FlightOption.
 * @param tags The tag data for the FlightOption.
 * @param isDisabled For FlightOption is disabled or not.
 */
@ExcludeFromJacocoGeneratedReport
data class FlightOptionUI(
    val label: String?,
    val description: String? = null,
    val image: String?,
    val value: String,
    val tags: TagData? = null,
    val isDisabled: Boolean = false
)
