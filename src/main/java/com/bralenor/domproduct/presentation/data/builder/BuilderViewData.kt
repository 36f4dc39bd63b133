/*
 * Immutable set of inputs a builder screen starts from. It holds the product, deal, slot and
 * instance codes, optional parcelable builder info, entry-context flags and optional flight option
 * lists.
 */
package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domproduct.domain.model.FlightOptions
import com.bralenor.domproduct.domain.model.SelectedFlightOption
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable

/**
 * Only productCode and ctaButton must be passed. Every other field defaults to an empty string,
 * null or false, so callers name only what differs, and copy() gives edited variants.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderViewData(
    val productCode: String,
    val dealCode: String = "",
    val virtualCode: String? = null,
    val dealSlotCode: String = "",
    val productInstanceId: String = "",
    val productBuilderInfoParcelable: ProductBuilderInfoParcelable? = null,
    val ctaButton: BuilderFlowEnum,
    val isEditMode: Boolean = false,
    val isFromMenu: Boolean = false,
    val isFromLoyalty: Boolean = false,
    val flightOptions: List<FlightOptions>? = null,
    val selectedFlightOptions: List<SelectedFlightOption>? = null
)
