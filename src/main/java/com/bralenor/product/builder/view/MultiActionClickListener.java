/*
 * A single OnClickListener that stands in for several click handlers. The constructor stores five
 * untyped arguments and an int selector, and onClick casts them and passes them, with the clicked
 * view, to the matching static handler. The caller must pass the objects in the order and types
 * the chosen handler takes; a mismatch only shows up as a ClassCastException when the view is
 * clicked.
 */
package com.bralenor.product.builder.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bralenor.ecommerce.order.models.menu.Category;
import com.bralenor.ecommerce.order.models.menu.Flavor;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.product.menu.view.OrderProductGridView;
import com.bralenor.product.menu.view.ProductsGridView;
import com.bralenor.views.custom.TextView;
import com.vallerel.databinding.MoreLessViewBinding;

import kotlin.jvm.functions.Function0;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 is DipsUpgradeView.onFlavorClick, 1 is MoreLessView.onOptionClick, 2
     * is OrderProductGridView.toggleCategory.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DipsUpgradeView.onFlavorClick((DipsUpgradeView.Listener) this.first, (Product) this.second, (OrderProduct) this.third, (Flavor) this.fourth, (DipsUpgradeView) this.fifth, view);
                return;
            case 1:
                MoreLessView.onOptionClick((MoreLessView) this.first, (MoreLessViewBinding) this.second, (String) this.third, (String) this.fourth, (Function0) this.fifth, view);
                return;
            case 2:
                OrderProductGridView.toggleCategory((LinearLayout) this.first, (Category) this.second, (OrderProductGridView) this.third, (ImageView) this.fourth, (TextView) this.fifth, view);
                return;
            // Any type other than 0, 1 or 2 lands here, so the fields must then hold the
            // ProductsGridView header arguments in order.
            default:
                ProductsGridView.onHeaderClick((ProductsGridView) this.first, (Category) this.second, (ImageView) this.third, (TextView) this.fourth, (ProductsGridView.Listener) this.fifth, view);
                return;
        }
    }
}
