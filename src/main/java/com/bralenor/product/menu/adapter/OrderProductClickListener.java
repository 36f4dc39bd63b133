/*
 * Forwards a click on an order product to one of two static handlers on
 * OrderProductsAdapter.OrderProductHolder, with the adapter and product captured at construction.
 */
package com.bralenor.product.menu.adapter;

import android.view.View;

import com.bralenor.ecommerce.order.models.order.OrderProduct;

public final class OrderProductClickListener implements View.OnClickListener {
    /**
     * Only 0 selects bind$lambda$2$lambda$1; every other value, including negatives, runs
     * bind$lambda$2.
     */
    public final int selector;
    public final OrderProductsAdapter adapter;
    public final OrderProduct product;

    public OrderProductClickListener(OrderProductsAdapter orderProductsAdapter, OrderProduct orderProduct, int i10) {
        this.selector = i10;
        this.adapter = orderProductsAdapter;
        this.product = orderProduct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                OrderProductsAdapter.OrderProductHolder.bind$lambda$2$lambda$1(this.adapter, this.product, view);
                return;
            default:
                OrderProductsAdapter.OrderProductHolder.bind$lambda$2(this.adapter, this.product, view);
                return;
        }
    }
}
