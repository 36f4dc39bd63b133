package com.bralenor.storecheckin.dps

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.ecommerce.order.models.tracker.CarsideOrder

/**
 * The delivery presentation service: the carside (drive-up check-in) status of a placed order.
 */
interface DeliveryPresentationServiceDataSource {
    suspend fun getDucStatusAsync(pulseOrderGuid: String): Result<CarsideOrder>
}
