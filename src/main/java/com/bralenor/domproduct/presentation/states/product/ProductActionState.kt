/*
 * Sealed set of actions a product screen can request, mixing payload-free navigation targets with
 * variants carrying the store info, product code and title, or message the receiver needs.
 */
package com.bralenor.domproduct.presentation.states.product

import com.bralenor.domcommons.domain.models.StoreInfo

sealed class ProductActionState {
    data object NavigateToCart : ProductActionState()
    data class NavigateToOrderSettings(val storeInfo: StoreInfo) : ProductActionState()
    data object NavigateToServiceMethod : ProductActionState()
    data object ShowServiceMethodFlow : ProductActionState()
    data class NavigateToProductBuilder(val productCode: String, val productTitle: String) : ProductActionState()
    data class LoyaltyCouponAdded(val message: String) : ProductActionState()
}
