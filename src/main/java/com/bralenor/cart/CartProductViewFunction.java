/*
 * Wraps two CartProductViewDelegate callbacks as Function1. Id 0 sends the argument as a Boolean
 * to onCartViewsRefreshed, and any other id sends it as kotlin.m to onCouponLoadingChanged. The
 * delegate's return value comes back from invoke.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function1;

public final class CartProductViewFunction implements Function1 {
    public final int $id;
    public final CartProductViewDelegate $receiver;

    public CartProductViewFunction(CartProductViewDelegate cartProductViewDelegate, int i10) {
        this.$id = i10;
        this.$receiver = cartProductViewDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return CartProductViewDelegate.onCartViewsRefreshed(this.$receiver, (Boolean) obj);
            default:
                return CartProductViewDelegate.onCouponLoadingChanged(this.$receiver, (kotlin.m) obj);
        }
    }
}
