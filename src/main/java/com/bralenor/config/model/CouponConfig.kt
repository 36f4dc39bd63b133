package com.bralenor.config.model

/**
 * The remote configuration's priority coupon (flag "priority-coupon-config", JSON): the coupon the
 * older coupon lists show first, and in which of the lists it is shown.
 */
data class CouponConfig(
    val couponCode: String? = null,
    val showInLocalCoupons: Boolean = false,
    val showInNationalCoupons: Boolean = false
)
