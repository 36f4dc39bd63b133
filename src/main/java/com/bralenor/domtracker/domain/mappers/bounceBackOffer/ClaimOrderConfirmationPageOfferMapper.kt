/*
 * Maps the order confirmation page offer claim mutation into the same domain claim record that the
 * bounce back claim mapper produces. The server's startsOn and expiresOn become startDate and
 * endDate. Sixteen CMS text, image and template fields are copied one to one into the shared CMS
 * content model.
 */
package com.bralenor.domtracker.domain.mappers.bounceBackOffer

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ClaimOrderConfirmationPageOfferMutation
import com.bralenor.domtracker.domain.model.BounceBackOfferClaim
import com.bralenor.domtracker.domain.model.BounceBackOffersCmsContent

/**
 * Mapper to convert [ClaimOrderConfirmationPageOfferMutation.Data] to [BounceBackOfferClaim]
 */
class ClaimOrderConfirmationPageOfferMapper : Mapper<ClaimOrderConfirmationPageOfferMutation.Data?, BounceBackOfferClaim?> {

    override fun map(from: ClaimOrderConfirmationPageOfferMutation.Data?): BounceBackOfferClaim? {
        // Unlike the bounce back claim mapper, a missing claim object returns null rather than an
        // empty record, so a non-null result always carries the server payload. A missing CMS
        // block leaves cmsContent null, and no CMS field falls back to offer-level values here.
        return from?.claimOrderConfirmationPageOffer?.let { result ->
            BounceBackOfferClaim(
                startDate = result.startsOn,
                endDate = result.expiresOn,
                promoCode = result.promoCode,
                email = result.email,
                cmsContent = result.cmsContent?.let { cms ->
                    BounceBackOffersCmsContent(
                        title = cms.title,
                        description = cms.description,
                        termsAndConditions = cms.termsAndConditions,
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
