/*
 * Holds a claimed offer's validity dates, promo code, email and display content.
 */
package com.bralenor.domtracker.domain.model

data class BounceBackOfferClaim(
    val startDate: String?,
    val endDate: String?,
    val promoCode: String?,
    val email: String?,
    val cmsContent: BounceBackOffersCmsContent?
)
