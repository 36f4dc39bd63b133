/*
 * Retrofit definition of the claim endpoint. The caller supplies all headers through the map, and
 * the JSON body is built from ClaimPointRequest.
 */
package com.bralenor.loyalty.datasource

import com.bralenor.loyalty.datasource.dto.ClaimPointRequest
import com.bralenor.loyalty.datasource.dto.ClaimPointResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

internal interface PostOrderLoyaltyService {

    /**
     * This path is resolved against the root URL given when the service is created, and the call
     * returns a Deferred that must be awaited.
     */
    @POST("post-order-loyalty-service/claimLoyalty")
    fun claimLoyaltyPointsAsync(
        @HeaderMap headerMap: Map<String, String>,
        @Body requestBody: ClaimPointRequest,
    ): Deferred<Response<ClaimPointResponse>>

}
