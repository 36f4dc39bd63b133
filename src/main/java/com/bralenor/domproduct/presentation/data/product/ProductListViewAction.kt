/*
 * Groups every callback the product list can trigger: finishing, navigation, product builder,
 * toasts, pill, back and upsell results. Each one defaults to a no-op lambda, so a caller
 * overrides only the actions it handles.
 */
package com.bralenor.domproduct.presentation.data.product

import com.bralenor.dompiecraftdsm.components.toast.ToastData

data class ProductListViewAction(
    val finishProductListView: (Boolean, String?) -> Unit = { _, _ -> },
    val navigateToProductList: (String, ProductListViewData, () -> Unit) -> Unit = { _, _, _ -> },
    val navigateToCart: () -> Unit = {},
    val openProductBuilder: (Boolean, String, String, ProductListViewData, () -> Unit) -> Unit = { _, _, _, _, _ -> },
    val openServiceMethod: () -> Unit = {},
    val onFailLoadProducts: (ToastData) -> Unit = {},
    val onProductAdded: (ToastData) -> Unit = {},
    val onPillClicked: () -> Unit = {},
    val onBackClicked: () -> Unit = {},
    val onWaterfallUpsellSuccess: (String) -> Unit = {},
    val onWaterfallUpsellError: () -> Unit = {},

    )
