/*
 * Declares one GET that fetches a placed order's carside status. The order's pulse GUID fills the
 * path, and the answer comes back as a Deferred Retrofit Response.
 */
package com.bralenor.storecheckin.dps

import com.bralenor.ecommerce.order.models.tracker.CarsideOrder
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface of the delivery presentation service.
 */
interface DeliveryPresentationService {
    @GET("orders/{pulseOrderGuid}/carside")
    fun getDucStatusAsync(@Path("pulseOrderGuid") pulseOrderGuid: String): Deferred<Response<CarsideOrder>>
}
