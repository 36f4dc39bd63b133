/*
 * Coupon details where every field is nullable, so callers must handle each missing value.
 */
package com.bralenor.loyalty.model

data class LoyaltyProductCoupon(
    val code: String?,
    val points: Int?,
    val quantity: Int?,
    val limitPerOrder: Int?
)
