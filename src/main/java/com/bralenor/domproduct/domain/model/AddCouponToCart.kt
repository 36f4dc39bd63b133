/*
 * Carries a coupon-add result: an optional deal flag and an optional message.
 */
package com.bralenor.domproduct.domain.model

data class AddCouponToCart(
    val addDeal: Boolean?,
    val message: String?,
)
