/*
 * Declares the Retrofit endpoint for fetching digital wallet offers. The repository supplies the
 * headers and body and consumes the returned Deferred.
 */
package com.bralenor.digitalwallet.data.service

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationRequest
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

internal interface DigitalWalletService {

    /**
     * The path resolves against the base URL the service was built with. Each headerMap entry
     * becomes a request header, and request is sent as the body.
     */
    @POST("promo-presentation-service/programs/digitalwallet/offers")
    fun fetchDigitalWalletPromoPresentationAsync(
        @HeaderMap headerMap: Map<String, String>,
        @Body request: DigitalWalletPromoPresentationRequest
    ): Deferred<Response<DigitalWalletPromoPresentationResponse>>

}
