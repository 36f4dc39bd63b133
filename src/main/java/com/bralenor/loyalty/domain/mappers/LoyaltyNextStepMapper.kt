/*
 * Maps next-step query data into LoyaltyNextStep, returning null when the query has no
 * loyaltyNextStep payload.
 */
package com.bralenor.loyalty.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.DealAction
import com.bralenor.domnetworksdk.graphql.model.LoyaltyNextStepQuery
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.LoyaltyNextStep

class LoyaltyNextStepMapper : Mapper<LoyaltyNextStepQuery.Data, LoyaltyNextStep?> {
    override fun map(from: LoyaltyNextStepQuery.Data): LoyaltyNextStep? {
        // The action enum is converted through its name with DealAction.fromString, and a null
        // action passes the string "UNKNOWN". hasPoints goes through isTrue, while hasEligibleItem
        // and the text fields are copied unchanged.
        return from.loyaltyNextStep?.let { nextStep ->
            LoyaltyNextStep(
                couponCode = nextStep.couponCode,
                name = nextStep.name,
                slotCode = nextStep.slotCode,
                action = DealAction.fromString(nextStep.action?.name ?: "UNKNOWN"),
                actionLabel = nextStep.actionLabel,
                actionId = nextStep.actionId,
                callout = nextStep.callout,
                calloutInProgress = nextStep.calloutInProgress,
                hasPoints = nextStep.hasPoints.isTrue(),
                hasEligibleItem = nextStep.hasEligibleItem
            )
        }
    }
}
