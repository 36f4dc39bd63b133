/*
 * Checkout section state: cart total, checkout permission, minimum-delivery alert switch and
 * loading flag, with no defaults.
 */
package com.bralenor.domcart.presentation.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal data class CheckoutCartModel(
    val total: Double,
    val canCheckout: Boolean,
    val isCartAlertMinimumDeliveryAmountEnabled: Boolean,
    val isCheckoutLoading: Boolean
)
