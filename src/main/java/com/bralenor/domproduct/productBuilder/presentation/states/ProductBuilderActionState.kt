/*
 * One-off actions raised by the product builder, some carrying a title, flag or message; the
 * internal helpers safe-cast to a single variant and return null for any other.
 */
package com.bralenor.domproduct.productBuilder.presentation.states

sealed class ProductBuilderActionState {

    data class ProductAdded(val productTitle: String) : ProductBuilderActionState()

    data class RequestLocation(val isAddToCartPressed: Boolean) : ProductBuilderActionState()

    data object NavigateToDeals : ProductBuilderActionState()

    data class LoyaltyCouponAdded(val message: String): ProductBuilderActionState()

    data object ProductForcedUpdated : ProductBuilderActionState()
}

internal fun ProductBuilderActionState.asProductAdded() =
    this as? ProductBuilderActionState.ProductAdded

internal fun ProductBuilderActionState.asRequestLocation() =
    this as? ProductBuilderActionState.RequestLocation
