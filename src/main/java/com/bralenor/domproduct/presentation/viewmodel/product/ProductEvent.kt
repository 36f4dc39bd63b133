package com.bralenor.domproduct.presentation.viewmodel.product

import com.bralenor.domproduct.domain.model.Product

/**
 * Every input the product screen can send to dispatch. Because the class is sealed, a when over
 * ProductEvent can cover all cases without an else branch, and adding a subtype makes such a when
 * stop compiling until it handles the new case. Deal and slot codes default to null, so callers
 * may omit them. QuickAddCouponToCart instead requires both a coupon code and a slot code, and it
 * carries the old and new quantities just as UpdateProductMenuQuantity does. Events without data
 * are singletons, compared by identity.
 */
sealed class ProductEvent{
    /**
     * Event that initializes the product screen.
     */
    data class Initialize(val dealCode: String? = null, val slotCode: String? = null): ProductEvent()

    /**
     * Event that fetches products of a category.
     */
    data class FetchProducts(val categoryId: String, val dealCode: String? = null, val slotCode: String? = null): ProductEvent()

    /**
     * Event that fetches cart data.
     */
    data class FetchCart(val dealCode: String? = null, val slotCode: String? = null): ProductEvent()

    /**
     * Event that quick-adds a coupon product to the cart.
     */
    data class QuickAddCouponToCart(
        val couponCode: String,
        val slotCode: String,
        val product: Product,
        val oldValue: Int,
        val newValue: Int
    ): ProductEvent()

    /**
     * Event for a product tile click.
     */
    data class OnTileClicked(val productCode: String, val productTitle: String): ProductEvent()

    /**
     * Event that updates a product's menu quantity.
     */
    data class UpdateProductMenuQuantity(val product: Product, val oldValue: Int, val newValue: Int, val dealCode: String? = null, val slotCode: String? = null): ProductEvent()

    /**
     * Event for a cart click.
     */
    data object OnCartClicked : ProductEvent()

    /**
     * Event for closing the cart.
     */
    data object OnCartClosed : ProductEvent()

    /**
     * Event for a checkout click.
     */
    data object OnCheckoutClicked : ProductEvent()

    /**
     * Event that marks a product add as dispatched.
     */
    data object UpdateProductAddDispatched : ProductEvent()

    /**
     * Event that clears the action state.
     */
    data object ClearActionState : ProductEvent()

    /**
     * Event that retries an executed action.
     */
    data object RetryAnyActionExecuted : ProductEvent()

    /**
     * Event that clears the notification state.
     */
    data object ClearNotificationState : ProductEvent()

    /**
     * Event that clears the UI state.
     */
    data object ClearUIState : ProductEvent()

    /**
     * Event that shows the waterfall.
     */
    data object ShowWaterfall : ProductEvent()

    /**
     * Event that hides the waterfall.
     */
    data object HideWaterfall : ProductEvent()

    /**
     * Event for an address bar click.
     */
    data object OnAddressBarClicked : ProductEvent()

    /**
     * Event that tracks a cart button click with the given label.
     */
    data class TrackOnCartButtonClicked(val label: String) : ProductEvent()
}
