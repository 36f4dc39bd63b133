/*
 * Holds an optional upsell action together with the current and replacement deal codes.
 */
package com.bralenor.domcommons.domain.models.cart

data class DealInlineUpsellAction(
    val action: String? = null,
    val dealCode: String? = null,
    val newDealCode: String? = null,
)
