/*
 * Bundles the deal details view model with the toast queue handler, full-screen delegate and
 * waterfall upsell view model into one immutable value, giving value-based equality and copy
 * support as a data class.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel

@ExcludeFromJacocoGeneratedReport
data class ExternalDealDetailsViewModels(
    val dealDetailsViewModel: DealDetailsViewModel,
    val toastQueueHandler: ToastQueueHandler,
    val fullScreenDelegate: FullScreenDelegate,
    val waterfallUpsellViewModel: WaterfallUpsellViewModel,
)
