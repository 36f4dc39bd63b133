/*
 * Declares the network contract for applying an inline upsell to the cart, returning the raw
 * mutation result wrapped in NetworkResult.
 */
package com.bralenor.domcart.domain.provider

import com.bralenor.domcommons.domain.models.cart.InlineUpsell
import com.bralenor.domnetworksdk.graphql.model.ApplyInlineUpsellMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface ApplyInlineUpsellProvider {
    suspend fun applyUpsell(inlineUpsell: InlineUpsell): NetworkResult<ApplyInlineUpsellMutation.Data>
}
