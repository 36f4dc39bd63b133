/*
 * Declares the GET call for a store's service-method availability, with the store id in the path
 * and interval and date as query parameters.
 */
package com.bralenor.futureorder.api

import com.bralenor.futureorder.api.model.StoreServiceAvailability
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface StoreService {

    @GET("stores/{storeId}/serviceMethodsAvailability")
    fun getFutureOrderAvailabilityAsync(
        @Path("storeId") storeId: String,
        @Query("interval") interval: String,
        @Query("date") date: String
    ): Deferred<Response<StoreServiceAvailability>>
}
