/*
 * Holds the inputs for one product builder request: the product code, optional size, base, option,
 * cooking, side, flight and deal selections, and a cart product instance id.
 */
package com.bralenor.domproduct.domain.usecase

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.SelectedFlightOption

/**
 * Only productCode is required; sides defaults to a pair of null and an empty list instead of
 * null.
 */
data class BuilderDetailsParams(
    val productCode : String,
    val quantity : Int? = null,
    val size : String? = null,
    val base : String? = null,
    val options : List<SelectedOption>? = null,
    val cookingInstructions : List<CookingOption>? = null,
    val sides : Pair<String?, List<SelectedValueItem>> = Pair(null, emptyList()),
    val selectedFlightOptions : List<SelectedFlightOption>? = null,
    val productInstanceId : String? = null,
    val dealCode : String? = null,
    val dealSlotCode : String? = null
)
