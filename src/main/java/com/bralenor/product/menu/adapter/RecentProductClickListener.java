/*
 * Click listener for a recent product item; it passes the stored callback, product, binding and
 * clicked view to one of two static methods on MenuRecentItemsAdapter.RecentProductHolder.
 */
package com.bralenor.product.menu.adapter;

import android.view.View;

import com.bralenor.ecommerce.order.models.menu.Product;
import com.vallerel.databinding.RecentProductItemBinding;

import kotlin.jvm.functions.Function1;

public final class RecentProductClickListener implements View.OnClickListener {
    public final int selector;
    public final RecentProductItemBinding binding;
    public final Function1 callback;
    public final Product product;

    /**
     * The arguments come as callback, product, binding, then selector; selector 0 routes to
     * handleProductClick$lambda$0 and any other value to _init_$lambda$1.
     */
    public RecentProductClickListener(Function1 callback, Product product, RecentProductItemBinding binding, int i10) {
        this.selector = i10;
        this.callback = callback;
        this.product = product;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                MenuRecentItemsAdapter.RecentProductHolder.handleProductClick$lambda$0(this.callback, this.product, this.binding, view);
                return;
            default:
                MenuRecentItemsAdapter.RecentProductHolder._init_$lambda$1(this.callback, this.product, this.binding, view);
                return;
        }
    }
}
