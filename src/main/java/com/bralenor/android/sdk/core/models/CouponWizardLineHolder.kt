package com.bralenor.android.sdk.core.models

import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup
import java.io.Serializable

/**
 * One line of the coupon wizard: the coupon's product group it fills, the line's label, and the
 * order line (an OrderProduct once a product is picked).
 */
data class CouponWizardLineHolder(
    var group: CouponProductGroup? = null,
    var couponLabel: String? = null,
    var line: Any? = null
) : Serializable
