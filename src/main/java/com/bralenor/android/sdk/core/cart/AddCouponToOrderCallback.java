package com.bralenor.android.sdk.core.cart;

import com.bralenor.ecommerce.order.manager.callback.Callback;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.helper.CouponWizardHelper.CouponErrorType;

/**
 * The outcome of adding a coupon to the order (helper.CartHelper.addCouponToOrder): added, with
 * whether it is already fulfilled or still needs products, or refused, with why.
 */
public interface AddCouponToOrderCallback extends Callback {

    void onCouponAdded(OrderCoupon orderCoupon, CouponErrorType couponStatusType);

    void onCouponFailed(OrderCoupon orderCoupon, CouponErrorType couponErrorType);
}
