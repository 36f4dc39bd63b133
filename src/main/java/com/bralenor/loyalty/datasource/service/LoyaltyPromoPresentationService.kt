/*
 * Declares a Retrofit endpoint that POSTs a promo presentation request with caller-supplied
 * headers and returns a Deferred the caller awaits to get the response.
 */
package com.bralenor.loyalty.datasource.service

import com.bralenor.loyalty.datasource.dto.LoyaltyPromoPresentationRequest
import com.bralenor.loyalty.datasource.dto.LoyaltyPromoPresentationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface LoyaltyPromoPresentationService {

    /**
     * Wrapping the body in Response means non-2xx replies arrive as a Response for the caller to
     * inspect.
     */
    @POST("promo-presentation-service/programs/LoyaltyBurns/offers")
    fun fetchLoyaltyPromoPresentationAsync(
        @HeaderMap headerMap: MutableMap<String, String>,
        @Body request: LoyaltyPromoPresentationRequest
    ): Deferred<Response<LoyaltyPromoPresentationResponse>>
}
