/*
 * Bundles the category list view model with full-screen, toast-queue and waterfall upsell
 * collaborators so they travel as one value.
 */
package com.bralenor.domproduct.presentation.data.category

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domproduct.presentation.viewmodel.category.CategoryListViewModel

/**
 * All four members are required, with no defaults.
 */
data class CategoryListViewViewModels(
    val viewModel: CategoryListViewModel,
    val fullScreenDelegate: FullScreenDelegate,
    val toastQueueHandler: ToastQueueHandler,
    val waterfallUpsellViewModel: WaterfallUpsellViewModel,
)
