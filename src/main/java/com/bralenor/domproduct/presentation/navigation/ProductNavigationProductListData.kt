/*
 * Category id and title for a product list, plus a loyalty-view origin flag that defaults to
 * false.
 */
package com.bralenor.domproduct.presentation.navigation

data class ProductNavigationProductListData(
    val categoryId: String,
    val categoryTitle: String,
    val isFromLoyaltyView: Boolean = false,
)
