/*
 * Retrofit-backed promo presentation source. The constructor builds the service once from the root
 * URL and the OkHttp client. Each fetch adds the token headers from the app manager, sends the
 * request, and converts the deferred response with getResult into a Result.
 */
package com.bralenor.loyalty.datasource

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.factory.Factory
import com.bralenor.loyalty.datasource.dto.LoyaltyPromoPresentationRequest
import com.bralenor.loyalty.datasource.dto.LoyaltyPromoPresentationResponse
import com.bralenor.loyalty.datasource.service.LoyaltyPromoPresentationService
import okhttp3.OkHttpClient

internal class RetrofitLoyaltyPromoPresentationDataSource(
    rootURL: String,
    okHttpClient: OkHttpClient,
) : LoyaltyPromoPresentationDataSource {

    /**
     * The service is built once per instance and reused for every fetch.
     */
    private val service: LoyaltyPromoPresentationService =
        createServiceGson(
            rootURL,
            okHttpClient,
            LoyaltyPromoPresentationService::class.java,
        )

    override suspend fun fetchProducts(
        token: OAuthToken,
        request: LoyaltyPromoPresentationRequest,
    ): Result<LoyaltyPromoPresentationResponse> =
        service.fetchLoyaltyPromoPresentationAsync(
            Factory.appManager.getTokenHeaderMap(token),
            request,
        ).getResult()
}
