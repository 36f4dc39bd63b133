/*
 * Maps the loyalty next-step query result into a LoyaltyNextStep. It returns null when the
 * response has no next step, and otherwise copies the step's fields across without defaults.
 */
package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.DealAction
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyNextStep
import com.bralenor.domnetworksdk.graphql.model.LoyaltyNextStepQuery

class LoyaltyNextStepMapper : Mapper<LoyaltyNextStepQuery.Data, LoyaltyNextStep?> {
    override fun map(from: LoyaltyNextStepQuery.Data): LoyaltyNextStep? {
        val loyaltyNextStep = from.loyaltyNextStep ?: return null

        // The action enum is converted to DealAction through its name. A null action sends the
        // string "UNKNOWN" to DealAction.fromString instead.
        return LoyaltyNextStep(
            couponCode = loyaltyNextStep.couponCode,
            name = loyaltyNextStep.name,
            slotCode = loyaltyNextStep.slotCode,
            action = DealAction.fromString(loyaltyNextStep.action?.name ?: "UNKNOWN"),
            actionLabel = loyaltyNextStep.actionLabel,
            actionId = loyaltyNextStep.actionId,
            callout = loyaltyNextStep.callout,
            calloutInProgress = loyaltyNextStep.calloutInProgress,
            hasPoints = loyaltyNextStep.hasPoints,
            hasEligibleItem = loyaltyNextStep.hasEligibleItem
        )
    }
}
