/*
 * Implements the store check-in data source over HTTP, using a Retrofit service built once from
 * the root URL and OkHttp client. Each method packs its arguments into a request DTO, sends it
 * through StoreCheckInService and turns the deferred response into a Result with getResult. The
 * check-in variants and the still-waiting call share one endpoint and differ only in their body.
 * The paid-status query uses another endpoint and is the only call with a typed response body.
 */
package com.bralenor.storecheckin

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.android.sdk.data.retrofitdata.createService
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.storecheckin.duc.dto.DucCheckInAlertDto
import com.bralenor.storecheckin.duc.dto.DucGeofenceCheckInAlertDto
import com.bralenor.storecheckin.duc.dto.DucImpromptuArrivedAlertDto
import com.bralenor.storecheckin.duc.dto.DucStillWaitingAlertDto
import com.bralenor.storecheckin.piepass.dto.OrderPaidStatusRequestDto
import com.bralenor.storecheckin.piepass.dto.OrderPaidStatusResponseDto
import com.bralenor.storecheckin.piepass.dto.PiePassCheckInAlertDto
import okhttp3.OkHttpClient

class RetrofitStoreCheckInDataSource(rootURL: String, okHttpClient: OkHttpClient) : StoreCheckInDataSource {

    private val carryoutService = createService(rootURL, okHttpClient, StoreCheckInService::class.java)

    /**
     * Order placement may be null and is passed by name into the DTO.
     */
    override suspend fun ducCheckInAsync(pulseOrderGuid: String, storeId: String, orderPlacement: String?)
            : Result<Void> = carryoutService.checkInAsync(DucCheckInAlertDto(pulseOrderGuid, storeId, orderPlacement = orderPlacement)).getResult()

    override suspend fun ducCheckInAsync(ducImpromptuArrivedAlertDto: DucImpromptuArrivedAlertDto)
            : Result<Void> = carryoutService.checkInAsync(ducImpromptuArrivedAlertDto).getResult()

    /**
     * Geofence check-in carries only the order GUID.
     */
    override suspend fun ducCheckInAlertAsync(pulseOrderGuid: String)
            : Result<Void> = carryoutService.checkInAsync(DucGeofenceCheckInAlertDto(pulseOrderGuid)).getResult()

    override suspend fun getOrderPaidStatusAsync(pulseOrderGuid: String): Result<OrderPaidStatusResponseDto> =
        carryoutService.getOrderPaidStatusAsync(OrderPaidStatusRequestDto(pulseOrderGuid)).getResult()

    override suspend fun piePassCheckInAsync(
        pulseOrderGuid: String,
        storeId: String,
        token: String?,
        externalUserId: String?
    ): Result<Void> {
        // Push token and external user id are set after construction and stay null when the caller
        // omits them, matching the interface defaults.
        val piePassCheckInAlertDto = PiePassCheckInAlertDto(pulseOrderGuid, storeId)

        piePassCheckInAlertDto.apply {
            pushToken = token
            pushExternalUserId = externalUserId
        }
        return carryoutService.checkInAsync(piePassCheckInAlertDto).getResult()
    }

    override suspend fun requestCustomerStillWaitingAsync(pulseOrderGuid: String,
                                                          storeId: String,
                                                          customerStillWaiting: Boolean
    ): Result<Void> {

        // The still-waiting flag goes in the body alongside the order and store ids.
        return carryoutService.customerStillWaitingAsync(DucStillWaitingAlertDto(pulseOrderGuid, storeId, customerStillWaiting = customerStillWaiting)).getResult()
    }
}
