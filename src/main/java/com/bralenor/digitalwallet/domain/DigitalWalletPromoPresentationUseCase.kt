/*
 * Builds a promo-presentation request from the customer details plus the loyalty balance, sends it
 * through the wrapped repository and returns the response body. The class also implements the
 * repository interface by forwarding the extension call, and fetch goes through that forwarded
 * call.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRepository
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletCustomerAttributes
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationRequest
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.data.promopresentation.DigitalWalletPromoPresentationRepository
import com.bralenor.ecommerce.order.models.customer.OAuthToken

class DigitalWalletPromoPresentationUseCase (
    private val repository: DigitalWalletPromoPresentationRepository,
    private val loyaltyRepository: DigitalWalletLoyaltyRepository) : DigitalWalletPromoPresentationRepository {
    /**
     * `this@fetchOffers` names the request explicitly, because inside with(repository) the plain
     * receiver would be the repository.
     */
    override suspend fun DigitalWalletPromoPresentationRequest.fetchOffers(
        token: OAuthToken
    ) = with(repository) { this@fetchOffers.fetchOffers(token) }

    /**
     * Loyalty points default to 0 when the loyalty response has no body, so the request is still
     * sent.
     */
    suspend fun fetch(token: OAuthToken, customerId: String?, email: String?, phone: String?) : DigitalWalletPromoPresentationResponse? {
        // sendForAnalytics is always sent as true, whatever the customer attributes are.
        val request = DigitalWalletPromoPresentationRequest(
            DigitalWalletCustomerAttributes(
                customerId = customerId,
                email = email,
                phone = phone,
                points = loyaltyRepository.fetchLoyalty().body?.remainingPoints ?: 0
            ),
            sendForAnalytics = true
        )
        return request.fetchOffers(token).body
    }
}
