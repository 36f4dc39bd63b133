/*
 * Outcomes of loading a store coupon: the coupon, a load failure, or a request failure.
 */
package com.bralenor.ecommerce.order.manager.callback;

import com.bralenor.ecommerce.order.models.coupon.Coupon;

public interface LoadStoreCouponCallback extends Callback {

    void onStoreCouponLoaded(Coupon coupon);

    void onCouponLoadFailed();

    void onRequestFailure();
}
