/*
 * Gives Function0 access to four CartProductViewDelegate lookups chosen by id. Id 0 calls
 * findMixAndMatchUpsellView, 1 findProductContainer, 2 findProductItemContainer, and 3 or any
 * other id findAdditionChargeView. The lookup runs on every invoke, since this class stores no
 * result.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function0;

public final class CartProductViewSupplier implements Function0 {
    public final int $id;
    public final CartProductViewDelegate $receiver;

    public CartProductViewSupplier(CartProductViewDelegate cartProductViewDelegate, int i10) {
        this.$id = i10;
        this.$receiver = cartProductViewDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return CartProductViewDelegate.findMixAndMatchUpsellView(this.$receiver);
            case 1:
                return CartProductViewDelegate.findProductContainer(this.$receiver);
            case 2:
                return CartProductViewDelegate.findProductItemContainer(this.$receiver);
            default:
                return CartProductViewDelegate.findAdditionChargeView(this.$receiver);
        }
    }
}
