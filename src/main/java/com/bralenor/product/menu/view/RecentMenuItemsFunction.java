/*
 * Single-argument function that either passes a Product with the stored callback to
 * RecentMenuItemsView, or passes a String and the callback to DOMNavigationBarKt, depending on the
 * selector.
 */
package com.bralenor.product.menu.view;

import com.bralenor.dommain.presentation.view.bottomnavigation.DOMNavigationBarKt;
import com.bralenor.ecommerce.order.models.menu.Product;

import kotlin.jvm.functions.Function1;

public final class RecentMenuItemsFunction implements Function1 {
    public final int selector;
    public final Function1 callback;

    public RecentMenuItemsFunction(Function1 function1, int i10) {
        this.selector = i10;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to fit the branch, so a non-null String under selector 0, or a
        // Product under any other selector, throws ClassCastException.
        switch (this.selector) {
            case 0:
                return RecentMenuItemsView.binding$lambda$0$lambda$1(this.callback, (Product) obj);
            default:
                return DOMNavigationBarKt.DOMNavigationBar$lambda$5$lambda$3$lambda$2((String) obj, this.callback);
        }
    }
}
