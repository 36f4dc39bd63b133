/*
 * Wraps an ImageView in a Runnable that, when run, hands it to one of three setSquareHeight
 * helpers on the order or menu adapter holders, so the call can be posted and run later.
 */
package com.bralenor.product.menu.adapter;

import android.widget.ImageView;

public final class ProductImageRunnable implements Runnable {
    /**
     * 0 picks the order holder, 1 the coupon holder, and any other value the menu holder.
     */
    public final int selector;
    public final ImageView imageView;

    public ProductImageRunnable(ImageView imageView, int i10) {
        this.selector = i10;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                OrderProductsAdapter.OrderProductHolder.setSquareHeight$lambda$3(this.imageView);
                return;
            case 1:
                ProductLargerImageAdapter.CouponProductViewHolder.setSquareHeight$lambda$7(this.imageView);
                return;
            default:
                ProductLargerImageAdapter.MenuProductViewHolder.setSquareHeight$lambda$4(this.imageView);
                return;
        }
    }
}
