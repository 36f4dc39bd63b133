/*
 * Bundles the loyalty view model, toast queue handler, full-screen delegate and waterfall upsell
 * view model into one value, which IndexedLambda case 0 receives as its first captured value.
 */
package com.bralenor.loyalty.presentation.navigation

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel

data class LoyaltyNavigationViewModels(
    val loyaltyViewModel: LoyaltyViewModel,
    val toastQueueHandler: ToastQueueHandler,
    val fullScreenDelegate: FullScreenDelegate,
    val waterfallUpsellViewModel: WaterfallUpsellViewModel,
)
