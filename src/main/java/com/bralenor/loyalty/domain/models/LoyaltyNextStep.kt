/*
 * Describes a loyalty next step: coupon, slot and deal action details, labels, callout text with
 * an in-progress variant, a required points flag and a nullable eligible-item flag.
 */
package com.bralenor.loyalty.domain.models

import com.bralenor.domcommons.domain.models.deal.DealAction

data class LoyaltyNextStep(
    val couponCode: String?,
    val name: String?,
    val slotCode: String?,
    val action: DealAction?,
    val actionLabel: String?,
    val actionId: String?,
    val callout: String?,
    val calloutInProgress: String?,
    val hasPoints: Boolean,
    val hasEligibleItem: Boolean?,
)
