/*
 * Turns a deal-slot query result into a DealSlot, treating a missing deal or a missing hasSlots
 * flag as having no slots.
 */
package com.bralenor.domcommons.domain.mappers.cartDeal

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.DealSlot
import com.bralenor.domnetworksdk.graphql.model.DealSlotQuery

class DealSlotMapper : Mapper<DealSlotQuery.Data, DealSlot> {
    override fun map(from: DealSlotQuery.Data): DealSlot {
        return DealSlot(
            hasSlots = from.deal?.hasSlots ?: false
        )
    }

}
