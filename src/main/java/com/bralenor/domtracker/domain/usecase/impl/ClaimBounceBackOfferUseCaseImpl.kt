/*
 * Claims an offer for an order and returns the claim only when it carries a promo code. A feature
 * flag, read on every call, picks one of two provider mutations. Each mutation's data goes through
 * its own injected mapper into the shared BounceBackOfferClaim type, so the promo-code check
 * afterwards is the same for both paths.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.ClaimBounceBackOfferMutation
import com.bralenor.domnetworksdk.graphql.model.ClaimOrderConfirmationPageOfferMutation
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domtracker.data.BounceBackOfferProvider
import com.bralenor.domtracker.domain.featureFlag.OrderConfirmationPageOffersFeatureFlagUseCase
import com.bralenor.domtracker.domain.model.BounceBackOfferClaim
import com.bralenor.domtracker.domain.usecase.ClaimBounceBackOfferUseCase

internal class ClaimBounceBackOfferUseCaseImpl(
    private val bounceBackOfferProvider: BounceBackOfferProvider,
    private val claimBounceBackOfferMapper: Mapper<ClaimBounceBackOfferMutation.Data, BounceBackOfferClaim>,
    private val claimOcpOfferMapper: Mapper<ClaimOrderConfirmationPageOfferMutation.Data, BounceBackOfferClaim>,
    private val ocpOffersFeatureFlagUseCase: OrderConfirmationPageOffersFeatureFlagUseCase,
) : ClaimBounceBackOfferUseCase {

    override suspend fun claimBounceBackOffer(
        bounceBackOfferId: String,
        email: String,
        storeOrderGuid: String
    ): DomainResult<BounceBackOfferClaim> {
        // The flag is read on each claim, so a change takes effect on the next call without
        // rebuilding this class.
        val featureFlagEnabled = ocpOffersFeatureFlagUseCase.isFeatureEnabled()

        // Flag off runs the bounce-back mutation and flag on runs the order-confirmation-page
        // mutation; both give DomainResult<BounceBackOfferClaim>.
        val result =
            if (!featureFlagEnabled) claimBounceBackOfferMutation(bounceBackOfferId, email, storeOrderGuid)
            else claimOrderConfirmationPageOfferMutation(bounceBackOfferId, email, storeOrderGuid)

        return when (result) {
            is DomainResult.Error -> result
            is DomainResult.Success -> {
                val promoCode = result.data.promoCode
                // A success whose promo code is null or "" is turned into an error, while any
                // non-empty code passes the result through unchanged.
                val canRetrievePromoCode = !promoCode.isNullOrEmpty()

                // The substitute error maps DOMError.Unknown to null; provider errors are returned
                // as they came.
                if (canRetrievePromoCode) result
                else DomainResult.Error(DOMHandlingError(mapOf(DOMError.Unknown to null)))
            }
        }
    }

    /**
     * Only this path lowercases the offer id, so "AbC1" is sent as "abc1"; the order-confirmation
     * path sends the id as given.
     */
    private suspend fun claimBounceBackOfferMutation(
        bounceBackOfferId: String,
        email: String,
        storeOrderGuid: String
    ) = bounceBackOfferProvider.claimBounceBackOffer(
        bounceBackOfferId.lowercase(),
        email,
        storeOrderGuid
    ).toDomainResult(::mapBounceBackOffer)

    private suspend fun claimOrderConfirmationPageOfferMutation(
        bounceBackOfferId: String,
        email: String,
        storeOrderGuid: String
    ) = bounceBackOfferProvider.claimOrderConfirmationPageOffer(
        bounceBackOfferId,
        email,
        storeOrderGuid
    ).toDomainResult(::mapOrderConfirmationOffer)

    private fun mapOrderConfirmationOffer(data: ClaimOrderConfirmationPageOfferMutation.Data): BounceBackOfferClaim =
        claimOcpOfferMapper.map(data)

    private fun mapBounceBackOffer(data: ClaimBounceBackOfferMutation.Data): BounceBackOfferClaim =
        claimBounceBackOfferMapper.map(data)
}
