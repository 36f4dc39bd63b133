/*
 * Adapts two CartCouponsDelegate callbacks to the Function1 interface. Id 0 passes the argument as
 * an OrderCoupon to onOrderCouponSelected, any other id passes it as kotlin.m to
 * onCouponStatusChanged, and the delegate's result is returned unchanged.
 */
package com.bralenor.cart;

import com.bralenor.ecommerce.order.models.order.OrderCoupon;

import kotlin.jvm.functions.Function1;

public final class CartCouponsCouponInvoker implements Function1 {
    public final int $id;
    public final CartCouponsDelegate $receiver;

    public CartCouponsCouponInvoker(CartCouponsDelegate cartCouponsDelegate, int i10) {
        this.$id = i10;
        this.$receiver = cartCouponsDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return CartCouponsDelegate.onOrderCouponSelected(this.$receiver, (OrderCoupon) obj);
            default:
                return CartCouponsDelegate.onCouponStatusChanged(this.$receiver, (kotlin.m) obj);
        }
    }
}
