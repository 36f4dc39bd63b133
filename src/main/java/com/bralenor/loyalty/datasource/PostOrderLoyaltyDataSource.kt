/*
 * Contract for claiming loyalty points after an order; null means the claim failed.
 */
package com.bralenor.loyalty.datasource

import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.loyalty.datasource.dto.ClaimPointRequest
import com.bralenor.loyalty.datasource.dto.ClaimPointResponse

interface PostOrderLoyaltyDataSource {
    suspend fun claimLoyaltyPoints(
        token: OAuthToken,
        claimPointRequest: ClaimPointRequest,
    ): ClaimPointResponse?
}
