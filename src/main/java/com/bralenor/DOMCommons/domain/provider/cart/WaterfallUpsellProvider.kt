/*
 * Declares suspend calls that add an item to the cart by code and fetch the order's upsell, each
 * wrapped in DomainResult.
 */
package com.bralenor.domcommons.domain.provider.cart

import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.domain.state.DomainResult

interface WaterfallUpsellProvider {
    suspend fun addStJudeToCart(code: String): DomainResult<Boolean>

    suspend fun getUpsellForOrder(): DomainResult<OrderUpsell>
}
