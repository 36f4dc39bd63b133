package com.bralenor.deeplink

import com.bralenor.MobileAppSession
import com.bralenor.common.BaseActivity
import com.bralenor.helper.CartHelper
import com.bralenor.helper.MenuHelper

/**
 * The step of a coupon link (or of a coupon chosen for another service method) that adds the coupon to the order once a
 * store's menu is there: the menu's coupon of that code, through CartHelper (which refuses a coupon the order cannot
 * take). No code, or a code the menu does not know, adds nothing.
 */
class DeepLinkAddCouponAction(private val couponCode: String?) : DeepLinkAction() {

    override fun execute(activity: BaseActivity?) {
        activity?.session?.let { addCoupon(it) }
    }

    override fun execute(activity: com.bralenor.common.kt.BaseActivity?) {
        activity?.session?.let { addCoupon(it) }
    }

    private fun addCoupon(session: MobileAppSession) {
        val coupon = couponCode?.let { MenuHelper(session).getCoupon(it) } ?: return
        CartHelper(session).addCouponToOrder(coupon)
    }
}
