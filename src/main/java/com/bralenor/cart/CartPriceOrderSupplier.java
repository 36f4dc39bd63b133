/*
 * Lets CartPriceOrderDelegate look up two of its views on demand through Function0. Id 0 returns
 * the result of findCartPriceFailureView and any other id the result of findSwipeRefreshLayout.
 * Each invoke repeats the lookup, because nothing is cached here.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function0;

public final class CartPriceOrderSupplier implements Function0 {
    public final int $id;
    public final CartPriceOrderDelegate $receiver;

    public CartPriceOrderSupplier(CartPriceOrderDelegate cartPriceOrderDelegate, int i10) {
        this.$id = i10;
        this.$receiver = cartPriceOrderDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CartPriceOrderDelegate.findCartPriceFailureView(this.$receiver);
            default:
                return CartPriceOrderDelegate.findSwipeRefreshLayout(this.$receiver);
        }
    }
}
