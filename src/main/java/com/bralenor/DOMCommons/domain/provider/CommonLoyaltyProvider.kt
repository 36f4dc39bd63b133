/*
 * Declares a suspending lookup of LoyaltyPoints for one store and cart, wrapped in DomainResult.
 */
package com.bralenor.domcommons.domain.provider

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domcommons.domain.state.DomainResult

interface CommonLoyaltyProvider {
    suspend fun fetchLoyaltyPoints(storeId: String, cartId: String): DomainResult<LoyaltyPoints>
}
