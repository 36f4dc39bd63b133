/*
 * Reads the session's home-banner coupon code on construction and adds its mapped virtual coupon
 * to the order through the fragment's view model, unless the order already holds it.
 */
package com.bralenor.cart

import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.helper.CartHelper

class CouponFromHomeBannerDelegate(
        private val fragment: CartMainFragment,
        private val session: MobileAppSession
) {

    private fun handleVirtualCoupon(couponCode: String) {
        val coupons: List<String>? =
                session.menu.virtualCouponMap[couponCode]?.coupons
        // Only the first mapped id is used; a missing code, entry or empty list leaves the order
        // unchanged.
        val couponId = coupons?.firstOrNull()
        if (couponId != null && !CouponUtil.containsCoupon(session.orderCoupons,
                        couponId)) {
            fragment.viewModel.addCouponToOrder(
                    session,
                    CartHelper(session),
                    couponId,
                    false)
        }
    }

    init {
        session.homeBannerCoupon?.let { handleVirtualCoupon(it) }
    }
}
