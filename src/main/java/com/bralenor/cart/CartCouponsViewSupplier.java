/*
 * Calls one of four CartCouponsViewDelegate lookup methods through the no-argument Function0
 * interface, so the lookup waits until invoke rather than running at construction. Id 0 calls
 * findCouponsContainer, 1 findCouponsTitle, 2 findCouponsDivider, and 3 or any other id
 * findCouponsHeader. Nothing is cached, so each invoke repeats the call.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function0;

public final class CartCouponsViewSupplier implements Function0 {
    public final int $id;
    public final CartCouponsViewDelegate $receiver;

    public CartCouponsViewSupplier(CartCouponsViewDelegate cartCouponsViewDelegate, int i10) {
        this.$id = i10;
        this.$receiver = cartCouponsViewDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CartCouponsViewDelegate.findCouponsContainer(this.$receiver);
            case 1:
                return CartCouponsViewDelegate.findCouponsTitle(this.$receiver);
            case 2:
                return CartCouponsViewDelegate.findCouponsDivider(this.$receiver);
            default:
                return CartCouponsViewDelegate.findCouponsHeader(this.$receiver);
        }
    }
}
