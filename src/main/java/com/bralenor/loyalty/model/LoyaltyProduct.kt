/*
 * A product for display; applyCoupon defaults to a no-op, so calling it without a handler does
 * nothing.
 */
package com.bralenor.loyalty.model

data class LoyaltyProduct(
    val name: String?,
    val image: String?,
    val coupon: LoyaltyProductCoupon?,
    val applyCoupon: (LoyaltyProductCoupon?) -> Unit = {},
)
