package com.bralenor.domproduct.presentation.data.category

/**
 * Only openCart has a default, a no-op, so callers may omit it; every other callback must be
 * supplied. Parameters are untyped.
 */
data class CategoryListViewAction(
    val openExternalDealDetails: (Any?) -> Unit,
    val openExternalDeals: () -> Unit,
    val openCart: () -> Unit = {},
    val openProductList: (Any?, Any?, Any?, Any?) -> Unit,
    val openRePizza: (Any?) -> Unit,
    val openProductBuilder: (Any?, Any?) -> Unit,
    val onFailLoadCategories: (Any?) -> Unit,
    val onPillClicked: () -> Unit,
    val onBackClicked: () -> Unit,
)
