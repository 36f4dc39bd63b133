package com.bralenor.utils

import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.NumberUtil
import com.bralenor.config.ConfigABTestKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup
import com.bralenor.ecommerce.order.models.coupon.CouponTags
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.factory.Factory
import com.bralenor.helper.MenuHelper
import java.lang.Math.rint

object StJudeUtil {

    const val ST_JUDE_COUPON_CODE = "SJRD"
    const val ST_JUDE_PRODUCT_CODE = "STJUDERU"

    /**
     * helper method to add St Jude Round Up coupon if needed. It will add the coupon if the customer
     * has the round up flag set, the St. Jude Round Up is not removed by the user,and there is no St. Jude product in cart.
     */
    fun addStAlwaysRoundUpIfNeeded(
        session: MobileAppSession,
        customer: Customer,
        menuHelper: MenuHelper
    ) {
        if (customer is AuthorizedCustomer &&
            customer.isStJudeRoundUp &&
            !session.isStJudeRoundUpRemovedBefore &&
            !isOrderWithStJudeProduct(session, menuHelper)
        ) {
            // A price of 0.0 keeps the product's own amount, because
            // addStJudeCouponAndProductToOrder only overrides the amount when the price is above
            // zero.
            addStJudeCouponAndProductToOrder(session, 0.0)
        }
    }

    /**
     * Helper method to add St. Jude product and coupon to order
     */
    fun addStJudeCouponAndProductToOrder(
        session: MobileAppSession,
        price: Double
    ): Boolean {
        val orderProduct =
            MenuHelper(session).createProductLineFromVariantCode(ST_JUDE_PRODUCT_CODE)

        if (orderProduct != null) {
            if (price > 0) {
                orderProduct.amount = price
            }
            // The product line is added before the coupon is sent to the cart manager, and both
            // are skipped when the menu has no product for the variant code, in which case false
            // is returned.
            session.orderProducts.add(orderProduct)
            val couponObj = OrderCoupon().apply { couponCode = ST_JUDE_COUPON_CODE }
            DominosSDK.getManagerFactory().getCartManager(session).addCoupon(couponObj)

            // A local coupon entry is stored with requiredQty 0 and the hidden tag, keyed by the
            // same code that was sent to the cart.
            val couponData = Coupon().apply {
                code = ST_JUDE_COUPON_CODE
                productGroups = arrayListOf(CouponProductGroup().apply {
                    requiredQty = 0
                    productCodes = arrayListOf(ST_JUDE_PRODUCT_CODE)
                })
                tags = CouponTags().apply { isHidden = true }
            }
            session.couponMap[ST_JUDE_COUPON_CODE] = couponData

            return true
        }

        return false

    }

    /**
     * returns round up value for the given number. For example:
     * 3.6 returns 0.4, 3.5 returns 0.5, 3.4 returns 0.6
     */
    fun getRoundUpValue(total: Double): Double {
        // rint rounds half to even, so 2.5 gives 2.0 and 3.5 gives 4.0. When the nearest even
        // integer is below the total, one is added so the result is always the next whole amount
        // up, e.g. 2.5 -> 3.0 - 2.5 = 0.5.
        return if (rint(total) < total) {
            NumberUtil.doubleToFormattedDouble(rint(total) + 1 - total)
        } else {
            // A whole total gives 0.0 here, and shouldShowStJudeRoundUp treats that as nothing to
            // round up.
            NumberUtil.doubleToFormattedDouble(rint(total) - total)
        }
    }

    /**
     * Method to return existing round up amount if customer is not always roundUp
     */
    fun getStJudeRoundUpAmount(session: MobileAppSession): Double? {
        // The stored amount is only read outside the control group and for customers without
        // always round up; otherwise null is returned.
        if (!Factory.remoteConfiguration
                .isControlExperience(
                    session,
                    ConfigABTestKey.TEST_ST_JUDE_ROUND_UP
                )
        ) {
            val customer = CustomerAgent.getCustomer(session)
            if (!customer.isStJudeRoundUp) {
                session.orderProducts.forEach { orderProduct ->
                    if (orderProduct.variantCode.equals(ST_JUDE_PRODUCT_CODE, true)) {
                        // The first matching line wins; the variant code is compared ignoring
                        // case.
                        return orderProduct.amount
                    }
                }
            }
        }
        return null
    }

    /**
     * Method to check if the order has St Jude product
     */
    fun isOrderWithStJudeProduct(
        session: MobileAppSession,
        menuHelper: MenuHelper
    ): Boolean {
        session.orderProducts.forEach { orderProduct ->
            val menuProduct = menuHelper.getProductFromVariantCode(orderProduct.variantCode)
            // Lines whose variant has no menu product are skipped rather than counted as St. Jude.
            if (menuProduct != null && UpsellUtil.isStJudeProduct(menuProduct.code)) {
                return true
            }
        }
        return false
    }

    /**
     * Removes the ST Jude Coupon from cart if the removed order product is a St Jude Product
     */
    fun removeStJudeCoupon(
        variantCode: String,
        session: MobileAppSession,
        customer: Customer
    ) {
        if (variantCode.equals(ST_JUDE_PRODUCT_CODE, true)) {
            session.orderCoupons.forEach {
                if (it.couponCode.equals(ST_JUDE_COUPON_CODE, true)) {
                    DominosSDK.getManagerFactory().getCartManager(session)
                        .removeCouponById(it.couponId)
                    // The flag takes the customer's setting, so removal only blocks a later
                    // automatic re-add for always round up customers.
                    session.isStJudeRoundUpRemovedBefore = customer.isStJudeRoundUp
                }
            }
        }
    }

    /**
     * Set St. Jude round up amount
     */
    fun setStJudeRoundUpAmount(session: MobileAppSession, amount: Double?) {
        // A null amount leaves every line unchanged.
        if (amount != null) {
            session.orderProducts.forEach { orderProduct ->
                if (orderProduct.variantCode.equals(ST_JUDE_PRODUCT_CODE, true)) {
                    orderProduct.amount = amount
                }
            }
        }
    }

    /**
     * Method to check if St. Jude Option should be visible on cart
     */
    fun shouldShowStJudeRoundUp(
        session: MobileAppSession,
        menuHelper: MenuHelper
    ): Boolean {
        val customer = CustomerAgent.getCustomer(session)
        // Always round up customers get the product added automatically, so the option is hidden
        // for them.
        return if (customer.isStJudeRoundUp) {
            false
        } else if (session.orderData.amountsBreakdown != null
            && getRoundUpValue(session.orderData.amountsBreakdown.total) > 0
        ) {
            !(isOrderWithStJudeProduct(session, menuHelper))
        } else {
            false
        }
    }

    /**
     * Update the customer for St. Jude Round Up Flag
     */
    fun updateCustomerForStJudeRoundUpFlag(
        session: MobileAppSession,
        isAlwaysRoundUp: Boolean,
        customer: AuthorizedCustomer
    ): Boolean {
        val oldIsStJudeRoundUp = customer.isStJudeRoundUp
        // The flag is set before the update call so the request carries it, and it is put back
        // when the status is non-zero so the local customer matches the server.
        customer.isStJudeRoundUp = isAlwaysRoundUp
        val response = DominosSDK.getManagerFactory().getCustomerManager(session)
            .updateCustomer(customer)
        return if (response.status == 0) {
            true
        } else {
            customer.isStJudeRoundUp = oldIsStJudeRoundUp
            false
        }
    }
}
