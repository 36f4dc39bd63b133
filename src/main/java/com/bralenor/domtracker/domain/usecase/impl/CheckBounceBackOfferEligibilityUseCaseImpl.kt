package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CheckBounceBackOfferEligibilityQuery
import com.bralenor.domnetworksdk.graphql.model.OrderConfirmationPageOffersQuery
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domtracker.data.BounceBackOfferProvider
import com.bralenor.domtracker.domain.featureFlag.OrderConfirmationPageOffersFeatureFlagUseCase
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.OcpProgramName
import com.bralenor.domtracker.domain.usecase.CheckBounceBackOfferEligibilityUseCase

/**
 * Implementation of the CheckBounceBackOfferEligibilityUseCase interface.
 *
 * This use case checks the eligibility of a customer for a bounce back offer.
 *
 */
internal class CheckBounceBackOfferEligibilityUseCaseImpl constructor(
    private val bounceBackOfferProvider: BounceBackOfferProvider,
    private val checkBounceBackOfferMapper: Mapper<CheckBounceBackOfferEligibilityQuery.Data, BounceBackOfferEligibility>,
    private val ocpOffersMapper: Mapper<OrderConfirmationPageOffersQuery.Data, BounceBackOfferEligibility>,
    private val ocpOffersFeatureFlagUseCase: OrderConfirmationPageOffersFeatureFlagUseCase,
) : CheckBounceBackOfferEligibilityUseCase {

    /**
     * The feature flag is read once per call and the same value drives both the endpoint choice
     * and the empty-offer handling below, so they cannot disagree within one call.
     */
    override suspend fun checkBounceBackOfferEligibility(
        serviceMethod: String,
        email: String,
        storeOrderGuid: String,
        orderId: String,
        programName: OcpProgramName,
    ): DomainResult<BounceBackOfferEligibility> {
        // Check feature flag value
        val featureFlagEnabled = ocpOffersFeatureFlagUseCase.isFeatureEnabled()
        // Decide which endpoint to call
        val bounceBackOfferEligibilityResult =
            if (!featureFlagEnabled) {
                // If flag is disabled, check the BounceBack offer
                checkBounceBackOffer(
                    serviceMethod = serviceMethod,
                    email = email,
                    storeOrderGuid = storeOrderGuid,
                    orderId = orderId,
                )
            } else {
                // If flag is enabled, check the OCP offers
                orderConfirmationPageOffers(
                    serviceMethod = serviceMethod,
                    email = email,
                    storeOrderGuid = storeOrderGuid,
                    orderId = orderId,
                    programName = programName.value,
                )
            }

        return when (bounceBackOfferEligibilityResult) {
            is DomainResult.Success -> {
                // A success with a null or empty offer id is treated differently per path: the
                // legacy endpoint must return an offer, so an empty id there becomes an error.
                if (bounceBackOfferEligibilityResult.data.bounceBackOfferId?.name.isNullOrEmpty()) {
                    if (!featureFlagEnabled) {
                        // Callers see DOMError.Unknown, the same shape as a network failure, so
                        // they need no separate "no offer" branch for the legacy path.
                        DomainResult.Error(DOMHandlingError(mapOf(DOMError.Unknown to null)))
                    } else {
                        // On the OCP path an empty offer id is passed through as a success, so
                        // callers must handle eligibility without an offer id.
                        bounceBackOfferEligibilityResult
                    }
                } else {
                    bounceBackOfferEligibilityResult
                }
            }

            is DomainResult.Error -> bounceBackOfferEligibilityResult
        }
    }

    /**
     * Check Bounce Back Offer. Used if the OCP Offers feature flag is disabled.
     */
    private suspend fun checkBounceBackOffer(
        serviceMethod: String,
        email: String,
        storeOrderGuid: String,
        orderId: String,
    ): DomainResult<BounceBackOfferEligibility> {
        // Unlike the OCP path, programName is not sent here; the legacy query takes only these
        // four values.
        return bounceBackOfferProvider.checkBounceBackOfferEligibility(serviceMethod, email, storeOrderGuid, orderId).toDomainResult {
            checkBounceBackOfferMapper.map(it)
        }
    }

    /**
     * Order Confirmation Page (OCP) Offers.  Used if the OCP Offers feature flag is enabled
     */
    private suspend fun orderConfirmationPageOffers(
        serviceMethod: String,
        email: String,
        storeOrderGuid: String,
        orderId: String,
        programName: String,
    ): DomainResult<BounceBackOfferEligibility> {
        return bounceBackOfferProvider.orderConfirmationPageOffers(serviceMethod, email, storeOrderGuid, orderId, programName).toDomainResult {
            ocpOffersMapper.map(it)?.copy(
                // The offers query carries no email, so the one asked with is kept.
                email = email,
            )
        }
    }
}
