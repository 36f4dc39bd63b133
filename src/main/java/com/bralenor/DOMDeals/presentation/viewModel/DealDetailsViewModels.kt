/*
 * Bundles the deal details view model with its toast queue handler, full-screen delegate and
 * waterfall upsell view model, so all four can be passed around as one value.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel

data class DealDetailsViewModels(
    val dealDetailsViewModel: DealDetailsViewModel,
    val toastQueueHandler: ToastQueueHandler,
    val fullScreenDelegate: FullScreenDelegate,
    val waterfallUpsellViewModel: WaterfallUpsellViewModel,
)
