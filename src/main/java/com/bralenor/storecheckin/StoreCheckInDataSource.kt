package com.bralenor.storecheckin

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.storecheckin.duc.dto.DucImpromptuArrivedAlertDto
import com.bralenor.storecheckin.piepass.dto.OrderPaidStatusResponseDto

/**
 * Store check-in operations keyed by the pulse order GUID. Every call suspends and returns a
 * Result instead of a raw response. The two ducCheckInAsync overloads differ only by argument:
 * explicit order fields or a prebuilt impromptu-arrived DTO.
 */
interface StoreCheckInDataSource {

    /**
     * Duc check-in with the order placement
     */
    suspend fun ducCheckInAsync(pulseOrderGuid: String, storeId: String, orderPlacement: String?): Result<Void>

    /**
     * Duc check-in with an impromptu arrived alert
     */
    suspend fun ducCheckInAsync(ducImpromptuArrivedAlertDto: DucImpromptuArrivedAlertDto): Result<Void>

    /**
     * Duc check-in from geofence
     */
    suspend fun ducCheckInAlertAsync(pulseOrderGuid: String): Result<Void>

    /**
     * API call to check order is paid or not
     */
    suspend fun getOrderPaidStatusAsync(pulseOrderGuid: String): Result<OrderPaidStatusResponseDto>

    /**
     * PiePass check-in API call
     */
    suspend fun piePassCheckInAsync(pulseOrderGuid: String, storeId: String, token: String? = null,
                                    externalUserId: String? = null): Result<Void>

    /**
     * API call to tell whether the customer is still waiting.
     */
    suspend fun requestCustomerStillWaitingAsync(pulseOrderGuid: String, storeId: String,
                                                 customerStillWaiting: Boolean): Result<Void>

}
