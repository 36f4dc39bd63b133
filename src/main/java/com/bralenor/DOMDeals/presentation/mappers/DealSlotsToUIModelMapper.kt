/*
 * Converts a deal's slots into slot view models one for one and in order. Each slot's selected
 * product is delegated to the product mapper, which may give null.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domcommons.domain.models.deal.DealSlotSection
import com.bralenor.domcommons.domain.models.deal.Slot
import com.bralenor.domdeals.presentation.uiModel.DealSlotsUIModel

class DealSlotsToUIModelMapper(
    private val selectedProductUIModelMapper: DealSelectedProductUIModelMapper
) {

    fun map(from: List<Slot>): List<DealSlotsUIModel> {
        // The output always has the same size as the input, and an empty list gives an empty list.
        return from.map {
            // A missing slot section is replaced with DealSlotSection.UNKNOWN, so every slot view
            // model has a non-null section.
            DealSlotsUIModel(
                code = it.code,
                action = it.action,
                actionId = it.actionId,
                actionLabel = it.actionLabel,
                callout = it.callout,
                disabled = it.disabled,
                canEdit = it.canEdit,
                canRemove = it.canRemove,
                upsellDealImage = it.upsellDealImage,
                selectedProduct = selectedProductUIModelMapper.map(it.selectedProduct),
                dealSlotSection = it.dealSlotSection ?: DealSlotSection.UNKNOWN
            )
        }
    }
}
