/*
 * Callback through which a coupon list reports the coupon picked.
 */
package com.bralenor.interfaces;

import com.bralenor.ecommerce.order.models.coupon.Coupon;

public interface CouponListFragmentInterface {
    void onCouponSelected(Coupon coupon);
}
