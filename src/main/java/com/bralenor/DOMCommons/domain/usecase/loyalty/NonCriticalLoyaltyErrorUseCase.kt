/*
 * Declares resolving a non-critical loyalty error on a cart; the flag picks removing only
 * redemptions or also a product.
 */
package com.bralenor.domcommons.domain.usecase.loyalty

import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.state.DomainResult

interface NonCriticalLoyaltyErrorUseCase {
    suspend fun resolveLoyaltyError(
        removeRedemptionOnly: Boolean,
        storeId: String,
        cart: Cart
    ): DomainResult<Unit>
}
