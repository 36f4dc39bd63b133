/*
 * Builds the slot-redirection view model for a deal on the injected dispatcher, which is
 * Dispatchers.Default unless another is passed in. It returns null unless the deal has both a slot
 * redirection and a slot action, and it hands price conversion to the price mapper.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.presentation.uiModel.DealActionUIEnum
import com.bralenor.domdeals.presentation.uiModel.SlotRedirectionUIModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DealDetailsToSlotRedirectUIModelMapper(
    private val priceToUIModelMapper: PriceToUIModelMapper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    suspend fun map(from: DealDetails): SlotRedirectionUIModel? = withContext(coroutineDispatcher) {
        // A missing redirection or a missing slot action each ends the chain with null, so no
        // partial model is built.
        from.dealSlotRedirection?.let { dealSlotRedirection ->
            dealSlotRedirection.slotAction?.let {
                // The action is converted by constant name, so DealActionUIEnum.valueOf throws
                // IllegalArgumentException if the UI enum has no constant with the same name as
                // the domain action.
                SlotRedirectionUIModel(
                    dealCode = from.code,
                    virtualCode = from.virtualCode,
                    dealName = from.name,
                    slotCode = dealSlotRedirection.slotCode,
                    slotAction = DealActionUIEnum.valueOf(it.name),
                    actionId = dealSlotRedirection.actionId,
                    actionLabel = dealSlotRedirection.actionLabel,
                    slotsProgress = from.slotsProgress,
                    priceLabel = priceToUIModelMapper.map(from.price),
                    categoryDisclaimer = from.categoryDisclaimer
                )
            }
        }
    }
}
