/*
 * Pairs a CartDeal with its display state; the loading flag defaults to false and the index to 0,
 * so callers must supply only the deal.
 */
package com.bralenor.domcart.domain.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.CartDeal

@ExcludeFromJacocoGeneratedReport
data class CartDealState(
    val cartDeal: CartDeal,
    val showCartDealLoadingState: Boolean = false,
    val index: Int = 0,
)
