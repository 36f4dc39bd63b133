/*
 * Implements the data source by building the Retrofit service from the root URL and the OkHttp
 * client. Each call's Deferred response is then turned into a Result through the SDK's getResult.
 */
package com.bralenor.storecheckin.dps

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.android.sdk.data.retrofitdata.createService
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.ecommerce.order.models.tracker.CarsideOrder
import okhttp3.OkHttpClient

class RetrofitDeliveryPresentationServiceDataSource(rootURL: String, okHttpClient: OkHttpClient) : DeliveryPresentationServiceDataSource {

    /**
     * The service is built once, when the object is constructed, and reused for every call.
     */
    private val deliveryPresentationService: DeliveryPresentationService =
        createService(rootURL, okHttpClient, DeliveryPresentationService::class.java)

    override suspend fun getDucStatusAsync(pulseOrderGuid: String): Result<CarsideOrder> =
        deliveryPresentationService.getDucStatusAsync(pulseOrderGuid).getResult()
}
