/*
 * Holds one loyalty next step: coupon and slot codes, a deal action with its label and id, and
 * callout texts.
 */
package com.bralenor.domcommons.domain.models.loyalty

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
    val hasPoints: Boolean?,
    val hasEligibleItem: Boolean?
)
