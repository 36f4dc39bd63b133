/*
 * Turns the first order confirmation page offer into a domain eligibility record, filling id,
 * title, description, terms and CMS content while email stays null.
 */
package com.bralenor.domtracker.domain.mappers.bounceBackOffer

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.OrderConfirmationPageOffersQuery
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.BounceBackOfferType
import com.bralenor.domtracker.domain.model.BounceBackOffersCmsContent

/**
 * Mapper to convert [OrderConfirmationPageOffersQuery.Data] to [BounceBackOfferEligibility]
 */
class OrderConfirmationPageOffersMapper : Mapper<OrderConfirmationPageOffersQuery.Data?, BounceBackOfferEligibility?> {

    /**
     * Inside the CMS block, a null description or terms falls back to the offer's own top-level
     * value. For example, a CMS block without terms still shows the offer's terms. If the offer
     * value is also null, the field stays null.
     */
    override fun map(from: OrderConfirmationPageOffersQuery.Data?): BounceBackOfferEligibility? {
        // A null result, missing list or empty list gives null, and offers after the first are
        // ignored. The server id is kept as id and also resolved into the offer type.
        return from?.orderConfirmationPageOffers?.firstOrNull()?.let { result ->
            BounceBackOfferEligibility(
                bounceBackOfferId = BounceBackOfferType.fromId(result.id),
                id = result.id,
                email = null,
                title = result.title,
                description = result.description,
                termsAndConditions = result.termsAndConditions,
                cmsContent = result.cmsContent?.let { cms ->
                    BounceBackOffersCmsContent(
                        title = cms.title,
                        description = cms.description ?: result.description,
                        termsAndConditions = cms.termsAndConditions ?: result.termsAndConditions,
                        heading = cms.heading,
                        subHeading = cms.subHeading,
                        offerPanelBody = cms.offerPanelBody,
                        offerConfirmationBody = cms.offerConfirmationBody,
                        claimCtaText = cms.claimCtaText,
                        confirmationCtaText = cms.confirmationCtaText,
                        claimInstructions = cms.claimInstructions,
                        offerDisclaimer = cms.offerDisclaimer,
                        minimumAmountWarning = cms.minimumAmountWarning,
                        confirmationDisclaimer = cms.confirmationDisclaimer,
                        serviceMethod = cms.serviceMethod,
                        templateId = cms.templateId,
                        primaryImageUrl = cms.primaryImageUrl,
                    )
                },
            )
        }
    }
}
