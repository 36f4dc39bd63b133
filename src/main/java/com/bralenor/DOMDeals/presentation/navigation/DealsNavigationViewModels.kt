/*
 * Bundles the deals screens' view models with the toast queue handler and full-screen delegate, so
 * one value can carry all five into deals navigation content.
 */
package com.bralenor.domdeals.presentation.navigation

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModel
import com.bralenor.domdeals.presentation.viewModel.DealsViewModel

/**
 * As a data class, two instances are equal when all five properties are equal under equals.
 */
data class DealsNavigationViewModels(
    val dealsViewModel: DealsViewModel,
    val dealDetailsViewModel: DealDetailsViewModel,
    val waterfallUpsellViewModel: WaterfallUpsellViewModel,
    val toastQueueHandler: ToastQueueHandler,
    val fullScreenDelegate: FullScreenDelegate
)
