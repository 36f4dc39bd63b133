/*
 * Carries optional deal and product inline upsell actions, both defaulting null.
 */
package com.bralenor.domcommons.domain.models.cart

data class ActionDetails(
    val dealAction: DealInlineUpsellAction? = null,
    val productAction: ProductInlineUpsellAction? = null
)
