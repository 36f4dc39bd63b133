/*
 * Wraps two CartCouponsViewDelegate methods as one Function1. Id 0 casts the argument to Boolean
 * for onRefreshCouponViews, and every other id casts it to kotlin.m for onCouponStatusChanged. A
 * wrongly typed argument throws ClassCastException when invoke runs, and the delegate's return
 * value is passed back.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function1;

public final class CartCouponsViewFunction implements Function1 {
    public final int $id;
    public final CartCouponsViewDelegate $receiver;

    public CartCouponsViewFunction(CartCouponsViewDelegate cartCouponsViewDelegate, int i10) {
        this.$id = i10;
        this.$receiver = cartCouponsViewDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return CartCouponsViewDelegate.onRefreshCouponViews(this.$receiver, (Boolean) obj);
            default:
                return CartCouponsViewDelegate.onCouponStatusChanged(this.$receiver, (kotlin.m) obj);
        }
    }
}
