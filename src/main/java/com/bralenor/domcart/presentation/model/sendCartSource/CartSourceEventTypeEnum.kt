/*
 * Enumerates three cart-source events: editing the cart, opening the payment page, placing an
 * order.
 */
package com.bralenor.domcart.presentation.model.sendCartSource

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class CartSourceEventTypeEnum{
    EditCart,
    PaymentPage,
    PlaceOrder
}
