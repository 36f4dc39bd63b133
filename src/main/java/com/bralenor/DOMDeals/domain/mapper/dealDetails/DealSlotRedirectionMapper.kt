/*
 * Maps a deal's slot redirection into DealSlotRedirection, resolving the slot action by enum name
 * with DealSlotAction.fromString and copying the slot code, action id and label. A null
 * redirection maps to null. Unlike in DealSlotListMapper, an unrecognised action is kept here
 * instead of being filtered out.
 */
package com.bralenor.domdeals.domain.mapper.dealDetails

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.DealSlotAction
import com.bralenor.domdeals.domain.model.DealSlotRedirection
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class DealSlotRedirectionMapper : Mapper<DealQuery.DealSlotRedirection?, DealSlotRedirection?> {
    override fun map(from: DealQuery.DealSlotRedirection?): DealSlotRedirection? {
        return from?.let {
            DealSlotRedirection(
                slotAction = DealSlotAction.fromString(it.slotAction?.name),
                slotCode = it.slotCode,
                actionId = it.actionId,
                actionLabel = it.actionLabel
            )
        }
    }
}
