/*
 * Retrofit-backed claim of post-order loyalty points. A single service instance is built at
 * construction. Each claim builds its own header map from the token, posts the request, and
 * converts the deferred response with getResult. A successful result returns its body, and
 * anything else returns null, so callers cannot tell an HTTP error from a failed request.
 */
package com.bralenor.loyalty.datasource

import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.loyalty.datasource.dto.ClaimPointRequest
import com.bralenor.loyalty.datasource.dto.ClaimPointResponse
import okhttp3.OkHttpClient

internal class RetrofitPostOrderLoyaltyDataSource(
    rootURL: String,
    okHttpClient: OkHttpClient,
) : PostOrderLoyaltyDataSource {

    /**
     * The service is created once here, and every claim reuses it.
     */
    private val loyaltyService: PostOrderLoyaltyService = createServiceGson(
        rootURL,
        okHttpClient,
        PostOrderLoyaltyService::class.java,
    )

    override suspend fun claimLoyaltyPoints(
        token: OAuthToken,
        claimPointRequest: ClaimPointRequest,
    ): ClaimPointResponse? {
        val response = loyaltyService.claimLoyaltyPointsAsync(
            headerMap = getHeaderMap(token),
            requestBody = claimPointRequest,
        )
        // getResult converts the Deferred response into a result that has a successful flag and a
        // body.
        val result = response.getResult()
        return if (result.successful) {
            // Even on success the body can still be null, so callers must handle null in both
            // cases.
            result.body
        } else {
            null
        }
    }

    /**
     * The headers are rebuilt on each call. Authorization is the token type, a space, then the
     * access token, so a type of Bearer with the token abc gives "Bearer abc".
     */
    private fun getHeaderMap(token: OAuthToken): java.util.HashMap<String, String> {
        return hashMapOf(
            Pair("Accept", "application/json"),
            Pair("Content-Type", "ecom/json"),
            Pair("Authorization", "${token.type} ${token.accessToken}"),
        )
    }

}
