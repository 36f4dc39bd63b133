/*
 * Click listener for two mix-and-match actions that both need the same OrderCoupon captured at
 * construction. Id 0 calls onMixMatchYesClick and any other id calls onAddAnotherMixMatchClick,
 * each with the delegate, the coupon and the clicked View.
 */
package com.bralenor.cart;

import android.view.View;

import com.bralenor.ecommerce.order.models.order.OrderCoupon;

public final class CartProductCouponClickListener implements View.OnClickListener {
    public final int $id;
    public final CartProductViewDelegate $receiver;
    /**
     * Final and passed unchanged on every click, so offering a different coupon requires a new
     * listener.
     */
    public final OrderCoupon $mixAndMatchUpsellCoupon;

    public CartProductCouponClickListener(CartProductViewDelegate cartProductViewDelegate, OrderCoupon orderCoupon, int i10) {
        this.$id = i10;
        this.$receiver = cartProductViewDelegate;
        this.$mixAndMatchUpsellCoupon = orderCoupon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                CartProductViewDelegate.onMixMatchYesClick(this.$receiver, this.$mixAndMatchUpsellCoupon, view);
                return;
            default:
                CartProductViewDelegate.onAddAnotherMixMatchClick(this.$receiver, this.$mixAndMatchUpsellCoupon, view);
                return;
        }
    }
}
