/*
 * Declares the closed set of events for the waterfall upsell flow. Events that carry inputs are
 * data classes, and the payload-free ones are data objects.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Being sealed, the class lets a when over its events cover every case without an else branch.
 */
@ExcludeFromJacocoGeneratedReport
sealed class WaterfallUpsellEvent {
    /**
     * Because isProductUpsell defaults to true, a bare Initialize() stands for a product upsell.
     */
    data class Initialize(val isProductUpsell: Boolean = true) : WaterfallUpsellEvent()
    data class TrackDonationSelected(
        val label: String,
        val pageName: String
    ) : WaterfallUpsellEvent()
    /**
     * Only productId may be null here; code and name are always required.
     */
    data class OnAddProduct(
        val productCode: String,
        val productName: String,
        val productId: String?
    ) : WaterfallUpsellEvent()
    data class OnAddStJude(
        val code: String,
        val name: String
    ) : WaterfallUpsellEvent()
    /**
     * personalizedEventName defaults to null, so callers can omit it.
     */
    data class OnBottomSheetInteraction(
        val bottomSheetName: String,
        val isBottomSheetVisible: Boolean,
        val personalizedEventName: String? = null
    ) : WaterfallUpsellEvent()
    data class TrackProductAccepted(
        val eventName: String,
        val pageName: String
    ) : WaterfallUpsellEvent()
    /**
     * This and the next two objects carry no data, so equality is by identity.
     */
    data object OnDismiss : WaterfallUpsellEvent()
    data object OnDeny : WaterfallUpsellEvent()
    data object ResetActionState : WaterfallUpsellEvent()
}
