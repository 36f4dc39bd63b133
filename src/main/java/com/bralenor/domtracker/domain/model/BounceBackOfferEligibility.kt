/*
 * Describes an offer available to an email address, with its type, text and display content; all
 * fields may be null.
 */
package com.bralenor.domtracker.domain.model

data class BounceBackOfferEligibility(
    val bounceBackOfferId: BounceBackOfferType?,
    val id: String?,
    val email: String?,
    val title: String?,
    val description: String?,
    val termsAndConditions: String?,
    val cmsContent: BounceBackOffersCmsContent?
)
