package com.bralenor.domproduct.presentation.data.category

import com.bralenor.dompiecraftdsm.components.toast.ToastData

/**
 * Only openCart has a default, a no-op, so callers may omit it; every other callback must be
 * supplied. The product list, re-pizza and builder payloads are untyped.
 */
data class CategoryListViewAction(
    val openExternalDealDetails: (String) -> Unit,
    val openExternalDeals: () -> Unit,
    val openCart: () -> Unit = {},
    val openProductList: (Any?, Any?, Any?, Any?) -> Unit,
    val openRePizza: (Any?) -> Unit,
    val openProductBuilder: (Any?, Any?) -> Unit,
    val onFailLoadCategories: (ToastData) -> Unit,
    val onPillClicked: () -> Unit,
    val onBackClicked: () -> Unit,
)
