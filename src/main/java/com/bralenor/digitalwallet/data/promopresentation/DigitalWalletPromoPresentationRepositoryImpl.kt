/*
 * Posts a promo-presentation request through DigitalWalletService with an Authorization header
 * built from the caller's OAuth token. Any thrown exception becomes a failed Result instead of
 * reaching the caller.
 */
package com.bralenor.digitalwallet.data.promopresentation

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationRequest
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.data.service.DigitalWalletService
import com.bralenor.ecommerce.order.models.customer.OAuthToken

internal class DigitalWalletPromoPresentationRepositoryImpl(
    private val service: DigitalWalletService
) : DigitalWalletPromoPresentationRepository {

    private fun headerMap(token: OAuthToken): HashMap<String, String> {
        val headers = HashMap<String, String>()
        // The value is the token type, a space, then the access token: type Bearer with token abc
        // gives "Bearer abc".
        val auth = "${token.type} ${token.accessToken}"
        headers.put("Authorization", auth)
        return headers
    }

    override suspend fun DigitalWalletPromoPresentationRequest.fetchOffers(
        token: OAuthToken
    ): Result<DigitalWalletPromoPresentationResponse> {
        return try {
            service.fetchDigitalWalletPromoPresentationAsync(headerMap(token), this).getResult()
        } catch (e: Exception) {
            // An exception from the service call or from getResult yields Result(false), so
            // callers see failure only through the Result.
            Result(false)
        }
    }
}
