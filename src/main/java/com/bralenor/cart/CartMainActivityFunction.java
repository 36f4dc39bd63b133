/*
 * Exposes three CartMainActivity checkout updaters as a single Function1 keyed by id. Id 0 calls
 * updateCheckoutEnabled, 1 updateCheckoutText, and 2 or any other id updateCheckoutDescription,
 * each with the argument cast to Boolean and the activity's result returned as is.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function1;

public final class CartMainActivityFunction implements Function1 {
    public final int $id;
    public final CartMainActivity $receiver;

    public CartMainActivityFunction(CartMainActivity cartMainActivity, int i10) {
        this.$id = i10;
        this.$receiver = cartMainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return CartMainActivity.updateCheckoutEnabled(this.$receiver, (Boolean) obj);
            case 1:
                return CartMainActivity.updateCheckoutText(this.$receiver, (Boolean) obj);
            default:
                return CartMainActivity.updateCheckoutDescription(this.$receiver, (Boolean) obj);
        }
    }
}
