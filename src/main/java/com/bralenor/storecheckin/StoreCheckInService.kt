/*
 * Declares the Retrofit endpoints for store check-in; every method returns a Deferred that the
 * caller must await to get the HTTP response.
 */
package com.bralenor.storecheckin

import com.bralenor.storecheckin.dto.AlertDto
import com.bralenor.storecheckin.duc.dto.DucImpromptuArrivedAlertDto
import com.bralenor.storecheckin.duc.dto.DucStillWaitingAlertDto
import com.bralenor.storecheckin.piepass.dto.OrderPaidStatusRequestDto
import com.bralenor.storecheckin.piepass.dto.OrderPaidStatusResponseDto
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface StoreCheckInService {

    @POST("power/pizza")
    fun checkInAsync(@Body alert: AlertDto): Deferred<Response<Void>>

    /**
     * Chosen at compile time by the body's static type; it posts to the same path as the check-in
     * above.
     */
    @POST("power/pizza")
    fun checkInAsync(@Body alert: DucImpromptuArrivedAlertDto): Deferred<Response<Void>>

    @POST("power/pizza")
    fun customerStillWaitingAsync(@Body alert: DucStillWaitingAlertDto): Deferred<Response<Void>>

    /**
     * Paid-status lookup uses its own path and returns a typed response body.
     */
    @POST("power/cheese")
    fun getOrderPaidStatusAsync(@Body request: OrderPaidStatusRequestDto): Deferred<Response<OrderPaidStatusResponseDto>>
}
