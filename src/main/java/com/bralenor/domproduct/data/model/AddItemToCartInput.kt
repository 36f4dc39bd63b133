/*
 * Groups the values for adding one product to a cart into a single object, so
 * ProductProvider.addItemToCart takes one parameter instead of the eleven that addToCart lists.
 */
package com.bralenor.domproduct.data.model

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem

/**
 * The four list fields default to null, so callers may omit them; dealCode is nullable but must
 * still be passed.
 */
data class AddItemToCartInput(
    val storeId: String,
    val cartId: String,
    val dealCode: String?,
    val quantity: Int,
    val productCode: String,
    val size: String,
    val base: String,
    val selectedOptions: List<SelectedOption>? = null,
    val upSellIds: List<String>? = null,
    val selectedCookingInstructions: List<CookingOption>? = null,
    val selectedSideOptions: List<SelectedValueItem>? = null
)
