/*
 * Answers the loyalty coupon check by passing the coupon, null included, straight to the shared
 * loyalty utility.
 */
package com.bralenor.digitalwallet.data.loyalty

import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.util.LoyaltyUtil

class DigitalWalletLoyaltyCompatImpl : DigitalWalletLoyaltyCompat {
    override fun isLoyaltyCoupon(coupon: Coupon?): Boolean = LoyaltyUtil.isLoyaltyCoupon(coupon)
}
