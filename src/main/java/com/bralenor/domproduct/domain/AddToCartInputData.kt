/*
 * Groups the inputs for adding a product to a cart: required codes and quantity, plus an optional
 * deal code and optional selection lists.
 */
package com.bralenor.domproduct.domain

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem

/**
 * Each optional field defaults to null rather than to an empty list.
 */
data class AddToCartInputData(
    val baseCode: String,
    val productCode: String,
    val quantity: Int,
    val sizeCode: String,
    val upSellsIds: List<String>? = null,
    val dealCode: String? = null,
    val selectedOptions: List<SelectedOption>? = null,
    val selectedCookingInstructions: List<CookingOption>? = null,
    val selectedSideOptions: List<SelectedValueItem>? = null,
    val upsellProductOptionIds: List<String>? = null
)
