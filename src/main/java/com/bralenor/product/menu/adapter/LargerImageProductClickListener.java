/*
 * Routes a click on a product row to one of six static handlers on ProductLargerImageAdapter's
 * coupon and menu view holders, passing the adapter, product and clicked view along. The selector,
 * fixed in the constructor, picks the handler, so one listener class serves several click targets
 * and onClick does nothing but dispatch.
 */
package com.bralenor.product.menu.adapter;

import android.view.View;

import com.bralenor.ecommerce.order.models.menu.Product;

public final class LargerImageProductClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 go to CouponProductViewHolder and 3 and 4 go to MenuProductViewHolder; any
     * other value, negatives included, falls to the default MenuProductViewHolder handler.
     */
    public final int selector;
    public final ProductLargerImageAdapter adapter;
    public final Product product;

    public LargerImageProductClickListener(ProductLargerImageAdapter productLargerImageAdapter, Product product, int i10) {
        this.selector = i10;
        this.adapter = productLargerImageAdapter;
        this.product = product;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                ProductLargerImageAdapter.CouponProductViewHolder.bind$lambda$6$lambda$5(this.adapter, this.product, view);
                return;
            case 1:
                ProductLargerImageAdapter.CouponProductViewHolder.bind$lambda$6$lambda$3(this.adapter, this.product, view);
                return;
            case 2:
                ProductLargerImageAdapter.CouponProductViewHolder.bind$lambda$6(this.adapter, this.product, view);
                return;
            case 3:
                ProductLargerImageAdapter.MenuProductViewHolder.bind$lambda$3$lambda$2(this.adapter, this.product, view);
                return;
            case 4:
                ProductLargerImageAdapter.MenuProductViewHolder.bind$lambda$3$lambda$0(this.adapter, this.product, view);
                return;
            default:
                ProductLargerImageAdapter.MenuProductViewHolder.bind$lambda$3(this.adapter, this.product, view);
                return;
        }
    }
}
