/*
 * Immutable cart upsell offer, marked by its type as a deal or a product. Only code, name, type
 * and description are required; every other field has a default of null, false, an empty list, or
 * true for isEditable.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * As a data class it compares by value, and copy() can change single fields.
 */
@ExcludeFromJacocoGeneratedReport
data class CartDealUpsell(
    val code: String,
    val name: String,
    val type: CartDealUpsellType,
    val description: String,
    val descriptionMd: String? = null,
    val wholeCart: Boolean = false,
    val productModels: List<ProductModel> = emptyList(),
    val national: Boolean = false,
    val addMoreProducts: AddMoreProducts? = null,
    val isReward: Boolean = false,
    val inlineUpsell: InlineUpsell? = null,
    val isEditable: Boolean = true,
    val isBundle: Boolean = false,
    val ctaLabel: String? = null,
    val image: String? = null,
    val style: String? = null,
    val quantityToAddProduct: Int? = null,
)
