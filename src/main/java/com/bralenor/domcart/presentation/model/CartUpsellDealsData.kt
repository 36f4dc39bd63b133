/*
 * Display data for one cart upsell entry of either kind, carrying its product models and optional
 * texts, image and style.
 */
package com.bralenor.domcart.presentation.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.ProductModel

/**
 * Only code, name, type and dealProductModels lack defaults.
 */
@ExcludeFromJacocoGeneratedReport
data class CartUpsellDealsData(
    val code: String,
    val name: String,
    val type: CartDealUpsellUIType,
    val dealDescription: String? = null,
    val descriptionMd: String? = null,
    val dealProductModels: List<ProductModel>,
    val showCartDealLoadingState: Boolean = false,
    val ctaLabel: String? = null,
    val image: String? = null,
    val style: String? = null,
    val quantityToAddProduct: Int? = null,
)
