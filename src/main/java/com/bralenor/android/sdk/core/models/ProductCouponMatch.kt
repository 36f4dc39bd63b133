package com.bralenor.android.sdk.core.models

import com.bralenor.ecommerce.order.models.coupon.Coupon
import java.io.Serializable

/**
 * A coupon of the order matched to the products it applies to; the session keeps the matches of the
 * current order (MobileAppSession.productCouponMatches), read for the coupon's details.
 */
data class ProductCouponMatch(
    var couponDetail: Coupon? = null
) : Serializable
