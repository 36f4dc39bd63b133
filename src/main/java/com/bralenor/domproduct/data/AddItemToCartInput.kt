/*
 * Bundles the arguments for adding a product to a cart into one value for
 * ProductProvider.addItemToCart.
 */
package com.bralenor.domproduct.data

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem

/**
 * Fields match addToCart's parameters one for one, and the four trailing lists default to null.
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
    val upSellIds:    List<String>? = null,
    val selectedCookingInstructions: List<CookingOption>? = null,
    val selectedSideOptions: List<SelectedValueItem>? = null
)
