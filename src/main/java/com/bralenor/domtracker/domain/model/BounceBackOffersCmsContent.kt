/*
 * Holds an offer's display content: titles, headings, body texts for the offer panel and
 * confirmation, call-to-action labels, disclaimers, a template id and a primary image URL. Both
 * the claim and eligibility models carry it as their cmsContent field, and every field here is
 * nullable.
 */
package com.bralenor.domtracker.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BounceBackOffersCmsContent(
    val title: String?,
    val description: String?,
    val termsAndConditions: String?,
    val heading: String?,
    val subHeading: String?,
    val offerPanelBody: String?,
    val offerConfirmationBody: String?,
    val claimCtaText: String?,
    val confirmationCtaText: String?,
    val claimInstructions: String?,
    val offerDisclaimer: String?,
    val minimumAmountWarning: String?,
    val confirmationDisclaimer: String?,
    val serviceMethod: String?,
    val templateId: String?,
    val primaryImageUrl: String?,
)
