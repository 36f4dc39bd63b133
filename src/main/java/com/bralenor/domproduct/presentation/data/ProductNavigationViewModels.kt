/*
 * Groups nine view model and handler instances into one immutable value so they can be passed
 * around as a single argument. As a data class it also gets equals, hashCode, copy and component
 * functions over all nine properties.
 */
package com.bralenor.domproduct.presentation.data

import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel
import com.bralenor.domproduct.presentation.viewmodel.category.CategoryListViewModel
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel

/**
 * Holds references only: it neither creates these instances nor manages their lifecycle, so
 * whoever constructs it owns them.
 */
data class ProductNavigationViewModels(
    val productListViewModel: ProductListViewModel,
    val categoryListViewModel: CategoryListViewModel,
    val recentItemsViewModel: RecentItemsViewModel,
    val rePizzaViewModel: RePizzaViewModel,
    val productBuilderViewModel: ProductBuilderViewModel,
    val builderViewModel: BuilderViewModel,
    val builderAddMoreToppingsViewModel: BuilderAddMoreToppingsViewModel,
    val toastQueueViewModel: ToastQueueHandler,
    val waterfallUpsellViewModel: WaterfallUpsellViewModel,
)
