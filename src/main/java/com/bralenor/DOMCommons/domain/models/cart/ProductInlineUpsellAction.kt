/*
 * Holds an inline upsell action's fields, each nullable and defaulting to null.
 */
package com.bralenor.domcommons.domain.models.cart

data class ProductInlineUpsellAction(
    val action: String? = null,
    val productId: String? = null,
    val newProductSku: String? = null,
    val name: String? = null,
)
