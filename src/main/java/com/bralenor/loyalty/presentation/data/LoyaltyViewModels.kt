/*
 * Carries a LoyaltyViewModel, a ToastQueueHandler, a FullScreenDelegate and a
 * WaterfallUpsellViewModel together as one value. Because it is a data class, two instances are
 * equal only when each of the four properties is equal.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel

data class LoyaltyViewModels(
    val viewModel: LoyaltyViewModel,
    val toastQueueHandler: ToastQueueHandler,
    val fullScreenDelegate: FullScreenDelegate,
    val waterfallUpsellViewModel: WaterfallUpsellViewModel
)
