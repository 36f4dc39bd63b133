/*
 * Retrofit description of the order check-in verification call, with the order id placed in the
 * URL path and the key sent as a header.
 */
package com.bralenor.storecheckin.piepass

import com.bralenor.storecheckin.piepass.dto.CheckInResponseDto
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface PiePassPresentationService {
    /**
     * Substitutes orderId into the relative URL, resolved against the service base URL.
     */
    @GET("orders/{orderId}/verify")
    fun verifyCheckInAsync(
        @Path("orderId") orderId: String,
        @Header("Authorization") apiKey: String
    ): Deferred<Response<CheckInResponseDto>>
}
