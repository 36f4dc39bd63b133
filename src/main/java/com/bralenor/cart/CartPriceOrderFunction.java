/*
 * Routes a Function1 call to one of two CartPriceOrderDelegate status handlers: id 0 to
 * onPriceOrderStatusChanged and any other id to onPbbUpsellStatusChanged. Both take the argument
 * cast to kotlin.m and return the handler's result to the caller.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function1;

public final class CartPriceOrderFunction implements Function1 {
    public final int $id;
    public final CartPriceOrderDelegate $receiver;

    public CartPriceOrderFunction(CartPriceOrderDelegate cartPriceOrderDelegate, int i10) {
        this.$id = i10;
        this.$receiver = cartPriceOrderDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return CartPriceOrderDelegate.onPriceOrderStatusChanged(this.$receiver, (kotlin.m) obj);
            default:
                return CartPriceOrderDelegate.onPbbUpsellStatusChanged(this.$receiver, (kotlin.m) obj);
        }
    }
}
