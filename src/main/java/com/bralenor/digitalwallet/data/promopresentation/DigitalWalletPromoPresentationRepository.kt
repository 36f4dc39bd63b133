package com.bralenor.digitalwallet.data.promopresentation

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationRequest
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.ecommerce.order.models.customer.OAuthToken

/**
 * Declared as a member extension, so fetchOffers can only be called inside this repository's
 * scope.
 */
interface DigitalWalletPromoPresentationRepository {

    /**
     * fetchOffers will call fetch offers to return a list of available offers from the service
     *
     * The receiver is the [DigitalWalletPromoPresentationRequest] to send.
     * @return a [DigitalWalletPromoPresentationResponse] object
     */
    suspend fun DigitalWalletPromoPresentationRequest.fetchOffers(
        token: OAuthToken
    ): Result<DigitalWalletPromoPresentationResponse>

}
