/*
 * Contract for fetching the loyalty promo presentation for an authenticated customer. The fetch
 * wraps the outcome in the SDK's Result type instead of returning a nullable body.
 */
package com.bralenor.loyalty.datasource

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.loyalty.datasource.dto.LoyaltyPromoPresentationRequest
import com.bralenor.loyalty.datasource.dto.LoyaltyPromoPresentationResponse

interface LoyaltyPromoPresentationDataSource {
    suspend fun fetchProducts(
        token: OAuthToken,
        request: LoyaltyPromoPresentationRequest,
    ): Result<LoyaltyPromoPresentationResponse>
}
