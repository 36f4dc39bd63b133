/*
 * Holds one cart deal as an immutable value: a code, flags, linked products and optional display
 * and spend settings.
 */
package com.bralenor.domcommons.domain.models.cart

/**
 * Only code, name and description lack defaults, so callers must pass them, even as null;
 * isEditable is the only field defaulting to true.
 */
data class CartDeal(
    val code: String,
    val name: String?,
    val description: String?,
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
    val descriptionMd: String? = null,
    val shouldShowQuantityText: Boolean = false,
    val minSpend: MinimumSpendDeal? = null,
    val requiredPaymentType: String? = null
)
