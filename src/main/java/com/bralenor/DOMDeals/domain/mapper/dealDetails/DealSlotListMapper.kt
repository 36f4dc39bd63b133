/*
 * Turns a deal's slots into Slot models, dropping slots whose action is not recognised. Each kept
 * slot's selected product goes to DealSelectedProductMapper.
 */
package com.bralenor.domdeals.domain.mapper.dealDetails

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.DealSlotAction
import com.bralenor.domcommons.domain.models.deal.Slot
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class DealSlotListMapper(
    private val selectedProductMapper: com.bralenor.domdeals.domain.mapper.dealDetails.DealSelectedProductMapper
) : Mapper<List<DealQuery.Slot?>?, List<Slot>> {
    /**
     * A null list gives an empty list. Three slots, one of which resolves to an UNKNOWN action,
     * give two Slots.
     */
    override fun map(from: List<DealQuery.Slot?>?): List<Slot> {
        return from?.let {
        it. mapNotNull slotMapData@ {
        // Computed before the null check, so a null slot passes a null name to fromString. The
        // check below then discards that slot whatever the result is.
        val dealSlotActionData = DealSlotAction.fromString(it?.action?.name)
                if(it == null || dealSlotActionData == DealSlotAction.UNKNOWN) {
                    return@slotMapData null
                }
            // A missing upsell image becomes an empty string, and the section is resolved by its
            // enum name through DealSlotSection.fromString.
            Slot(
                code = it.code,
                action = dealSlotActionData,
                actionId = it.actionId,
                actionLabel = it.actionLabel,
                callout = it.callout,
                disabled = it.disabled,
                canEdit = it.canEdit,
                canRemove = it.canRemove,
                selectedProduct = selectedProductMapper.map(it.selectedProduct),
                upsellDealImage = it.upsellDealImage ?: "",
                dealSlotSection = com.bralenor.domcommons.domain.models.deal.DealSlotSection.fromString(it.dealSlotSection?.name)
            )
        }
        } ?: emptyList()
    }
}
