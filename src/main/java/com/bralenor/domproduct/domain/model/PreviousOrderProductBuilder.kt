/*
 * Bundles one product's codes, quantities, selected options, cooking instructions, image and
 * loading flag into a single read-only value, with no logic of its own.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.domain.models.ImageBase

/**
 * Only name, description, image and productKey lack defaults, so every caller must pass them,
 * though null is accepted; every other field defaults to null except isLoading, which defaults to
 * false, and copy() can change single fields.
 */
data class PreviousOrderProductBuilder(
    val name: String?,
    val sku: String? = null,
    val productCode: String? = null,
    val baseCode: String? = null,
    val sizeCode: String? = null,
    val description: String?,
    val specialInstructions: String? = null,
    val quantity: Int? = null,
    val maxQuantity: Int? = null,
    val image: ImageBase?,
    val tileType: String? = null,
    val heroType: String? = null,
    val missingItemsMessage: String? = null,
    val selectedOptions: List<SelectedOption>? = null,
    val selectedSideOptions: List<SelectedOption>? = null,
    val selectedCookingInstructions: List<CookingOption>? = null,
    val productId: String? = null,
    val productKey: String?,
    val isLoading: Boolean = false,
    val disclaimerIcons: List<String>? = null
)
