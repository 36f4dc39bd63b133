/*
 * Fetches a store's service-method availability through Retrofit and returns the parsed body only
 * when the call succeeds.
 */
package com.bralenor.futureorder.api

import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.futureorder.api.model.StoreServiceAvailability
import okhttp3.OkHttpClient

internal class RetrofitStoreServiceDataSource(
    rootUrl: String,
    okHttpClient: OkHttpClient
) : StoreServiceDataSource {

    /**
     * Built once per instance from the given root URL and client, with Gson parsing the responses.
     */
    private val storeService: StoreService = createServiceGson(rootUrl, okHttpClient, StoreService::class.java)

    override suspend fun getFutureOrderAvailability(storeId: String, interval: String, date: String): StoreServiceAvailability? {
        val result = storeService.getFutureOrderAvailabilityAsync(storeId, interval, date).getResult()
        // Any body from an unsuccessful result is discarded and null is returned instead.
        return result.body.takeIf { result.successful }
    }

}
