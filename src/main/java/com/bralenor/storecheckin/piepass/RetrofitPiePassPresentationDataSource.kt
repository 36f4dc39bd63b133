/*
 * Implements the check-in data source by building a Retrofit service once per instance from the
 * given root URL and OkHttp client. Each verification call forwards to that service and converts
 * its deferred response into a Result.
 */
package com.bralenor.storecheckin.piepass

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.android.sdk.data.retrofitdata.createService
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.storecheckin.piepass.dto.CheckInResponseDto
import okhttp3.OkHttpClient

class RetrofitPiePassPresentationDataSource(rootURL: String, okHttpClient: OkHttpClient) : PiePassPresentationDataSource {
    /**
     * Built eagerly in the constructor, so rootURL must be a usable base URL when this class is
     * created.
     */
    private val piePassPresentationService: PiePassPresentationService = createService(rootURL, okHttpClient, PiePassPresentationService::class.java)

    override suspend fun verifyCheckInAsync(orderId: String, apiKey: String): Result<CheckInResponseDto> {
        // The apiKey is passed through unchanged as the Authorization header value.
        return piePassPresentationService.verifyCheckInAsync(orderId, apiKey).getResult()
    }
}
