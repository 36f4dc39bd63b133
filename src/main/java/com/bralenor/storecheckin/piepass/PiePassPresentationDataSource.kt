/*
 * Contract for asking the backend whether an order is checked in, wrapped in a Result.
 */
package com.bralenor.storecheckin.piepass

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.storecheckin.piepass.dto.CheckInResponseDto

interface PiePassPresentationDataSource {
    suspend fun verifyCheckInAsync(orderId: String, apiKey: String): Result<CheckInResponseDto>
}
