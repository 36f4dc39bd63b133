/*
 * Defines a closed set of event values: singleton objects for signals that carry no data, and data
 * classes carrying codes, messages, a visibility flag or an index. Because the class is sealed, a
 * when over DealDetailsEvent can cover every case without an else branch.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domdeals.domain.model.DealDetails

@ExcludeFromJacocoGeneratedReport
sealed class DealDetailsEvent {
    /**
     * Data objects are singletons, so equality holds by identity and toString prints the bare
     * name.
     */
    data object NavigateBack : DealDetailsEvent()
    data object TryAgainFetchDealDetails : DealDetailsEvent()
    data object OnSuccessfullyLoadDetails : DealDetailsEvent()
    data object ShowWaterfall : DealDetailsEvent()
    data object HideWaterfall : DealDetailsEvent()
    data object ClearState : DealDetailsEvent()
    data object ClearLoadingSlotIndex : DealDetailsEvent()
    data object ClearActionState : DealDetailsEvent()
    data object ClearNotificationState : DealDetailsEvent()

    /**
     * Both fields are nullable, and nothing here requires either one to be set.
     */
    data class FetchDealDetails(
        val dealCode: String?,
        val deal: DealDetails?
    ) : DealDetailsEvent()

    /**
     * Leaving out productUpsellCode gives null, so AddDealToCart(code) carries no upsell.
     */
    data class AddDealToCart(
        val dealCode: String,
        val productUpsellCode: String? = null
    ) : DealDetailsEvent()

    data class RemoveItemFromDeal(
        val productInstanceId: String,
        val message: String
    ) : DealDetailsEvent()

    data class OnAddPendingDealUpsell(
        val dealCode: String,
        val upsellCode: String?,
        val message: String?
    ) : DealDetailsEvent()

    data class OnUpsellQuickAdd(
        val productCode: String,
        val slotDealCode: String?
    ) : DealDetailsEvent()

    data class RefreshDealDetails(
        val dealCode: String?,
        val message: String? = null
    ) : DealDetailsEvent()

    data class OnBottomSheetInteraction(
        val bottomSheetName: String,
        val isBottomSheetVisible: Boolean
    ) : DealDetailsEvent()

    data class OnProductUpsellDeny(
        val dealCode: String?
    ) : DealDetailsEvent()

    data class OnProductUpsellDismiss(
        val dealCode: String?
    ) : DealDetailsEvent()

    /**
     * Generated equality compares productsUpsellToAdd element by element, in order.
     */
    data class OnProductUpsellAccept(
        val dealCode: String?,
        val productUpsellCode: String,
        val productsUpsellToAdd: List<String>
    ) : DealDetailsEvent()

    /**
     * Any Int is accepted, including negatives; no range check happens here.
     */
    data class SetLoadingSlotIndex(
        val index: Int
    ) : DealDetailsEvent()

}
