/*
 * Describes one inline upsell offer in the cart, combining a network-layer upsell type with
 * message text, price text, product and deal references.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellType

/**
 * Every field defaults to null, so a partial offer can be built from whatever the source supplies.
 */
data class InlineUpsell(
    val upsellType: InlineUpsellType? = null,
    val messageKey: String? = null,
    val message: String? = null,
    val priceInfo: String? = null,
    val productId: String? = null,
    val dealCode: String? = null,
    val actionDetails: ActionDetails? = null,
)
