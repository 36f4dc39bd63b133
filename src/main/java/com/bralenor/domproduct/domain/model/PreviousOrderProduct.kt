/*
 * Carries one product's details as nullable immutable values, with its selected options, side
 * options and cooking instructions kept as lists.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption

/**
 * Only isLoading has a default, which is false, so every other field must be passed;
 * copy(isLoading = true) changes that flag and keeps the rest.
 */
data class PreviousOrderProduct(
    val name: String?,
    val sku: String?,
    val productCode: String?,
    val baseCode: String?,
    val sizeCode: String?,
    val description: String?,
    val specialInstructions: String?,
    val quantity: Int?,
    val maxQuantity: Int?,
    val tileType: String?,
    val heroType: String?,
    val missingItemsMessage: String?,
    val productId: String?,
    val productKey: String?,
    val image: ImageBase?,
    val selectedOptions: List<SelectedOption>?,
    val selectedSideOptions: List<SelectedOption>?,
    val selectedCookingInstructions: List<CookingOption>?,
    val isLoading: Boolean = false,
)
