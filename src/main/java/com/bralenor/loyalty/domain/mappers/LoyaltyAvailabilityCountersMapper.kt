/*
 * Copies the rewards, deals, perks and total counters from the availability query into the shared
 * domain model, field for field.
 */
package com.bralenor.loyalty.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters
import com.bralenor.domnetworksdk.graphql.model.LoyaltyAvailabilityCountersQuery

class LoyaltyAvailabilityCountersMapper : Mapper<LoyaltyAvailabilityCountersQuery.Data, LoyaltyAvailabilityCounters?> {
    override fun map(from: LoyaltyAvailabilityCountersQuery.Data): LoyaltyAvailabilityCounters? {
        // Yields null, not zeroed counters, when the query returned no counters object.
        return from.loyaltyAvailabilityCounters?.let {
            LoyaltyAvailabilityCounters(
                it.rewardsCounter,
                it.myDealsCounter,
                it.myPerksCounter,
                it.totalCounter
            )
        }
    }
}
