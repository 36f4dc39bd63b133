/*
 * Checks CartUtil.isCouponOrProductsRemoved on a single carryout session, changing the
 * removed-product and removed-coupon lists step by step so that each result follows from both
 * lists together. Nothing removed gives null, products alone give PRODUCT_REMOVED, products and
 * coupons give COUPON_PRODUCT_REMOVED, and coupons alone give COUPON_REMOVED.
 */
package com.bralenor.utils

import android.app.Application
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.core.cart.CartErrorType
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The older cart's rule for the alert after creating or pricing the order: what was taken out of the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OlderCartRulesTest {

    @Test
    fun whatWasTakenOutOfTheCartDecidesItsAlert() {
        val session = MobileAppSession()
        session.orderData.serviceMethod = ServiceMethod.CARRYOUT
        assertNull(CartUtil.isCouponOrProductsRemoved(session))

        session.removedProductLineList = listOf(OrderProduct())
        assertEquals(CartErrorType.PRODUCT_REMOVED, CartUtil.isCouponOrProductsRemoved(session))

        session.removedCouponLineList = listOf(OrderCoupon())
        assertEquals(CartErrorType.COUPON_PRODUCT_REMOVED, CartUtil.isCouponOrProductsRemoved(session))

        // Setting null rather than an empty list checks that a missing product list counts as
        // nothing removed.
        session.removedProductLineList = null
        assertEquals(CartErrorType.COUPON_REMOVED, CartUtil.isCouponOrProductsRemoved(session))
    }
}
