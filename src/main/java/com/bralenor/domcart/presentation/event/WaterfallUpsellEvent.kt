/*
 * Defines the closed set of waterfall upsell events; because the class is sealed, a when over it
 * can cover every case, and the data objects carry no payload while the data classes carry the
 * strings and flags their handlers read.
 */
package com.bralenor.domcart.presentation.event

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class WaterfallUpsellEvent {
    data object OnDeny : WaterfallUpsellEvent()
    data object Initialize : WaterfallUpsellEvent()
    data class OnAddStJude(
        val code: String,
        val name: String,
    ) : WaterfallUpsellEvent()
    /**
     * Only productId is nullable here; productCode and productName are always present.
     */
    data class OnAddProduct(
        val productCode: String,
        val productName: String,
        val productId: String?,
    ) : WaterfallUpsellEvent()
    data class TrackDonationSelected(
        val label: String,
    ) : WaterfallUpsellEvent()
    data object OnDismiss : WaterfallUpsellEvent()
    data class OnBottomSheetInteraction(
        val bottomSheetName: String,
        val isBottomSheetVisible: Boolean,
    ) : WaterfallUpsellEvent()
    data object ResetActionState : WaterfallUpsellEvent()
}
