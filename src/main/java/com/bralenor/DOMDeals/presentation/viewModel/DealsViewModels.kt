/*
 * Groups a deals view model with the toast queue handler, waterfall upsell view model and
 * full-screen delegate, so they travel together as one value.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel

data class DealsViewModels(
    val viewModel: DealsViewModel,
    val toastQueueHandler: ToastQueueHandler,
    val waterfallUpsellViewModel: WaterfallUpsellViewModel,
    val fullScreenDelegate: FullScreenDelegate,
)
