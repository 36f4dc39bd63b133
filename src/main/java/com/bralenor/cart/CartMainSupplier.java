/*
 * Defers three lookups behind Function0. Id 0 calls CartMainActivity.createViewModel, id 1 calls
 * CartMainActivity.createMenuHelper, and any other id calls UpsellDelegate.findUpsellView. The
 * Object receiver must therefore be an activity for ids 0 and 1 and an UpsellDelegate otherwise.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function0;

public final class CartMainSupplier implements Function0 {
    public final int $id;
    public final Object $receiver;

    public CartMainSupplier(Object obj, int i10) {
        this.$id = i10;
        this.$receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CartMainActivity.createViewModel((CartMainActivity) this.$receiver);
            case 1:
                return CartMainActivity.createMenuHelper((CartMainActivity) this.$receiver);
            default:
                return UpsellDelegate.findUpsellView((UpsellDelegate) this.$receiver);
        }
    }
}
