/*
 * Routes one-argument callbacks from several views through one Function1 class: add-more-toppings,
 * builder, category list, product list and recent items. Each instance holds one captured object
 * and a variant number. invoke casts both the captured object and the incoming argument to the
 * types that the chosen view helper expects, then returns that helper's result. Unlike the other
 * cases, variant 4 passes the incoming argument first and the captured String second.
 */
package com.bralenor.domproduct.presentation.view;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domproduct.presentation.data.builder.BuilderViewAction;
import com.bralenor.domproduct.presentation.data.builder.addMore.BuilderAddMoreToppingsViewAction;
import com.bralenor.domproduct.presentation.data.category.CategoryListViewViewModels;
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsEvent;
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel;
import com.bralenor.domproduct.presentation.viewmodel.category.CategoryEvent;
import com.bralenor.domproduct.presentation.viewmodel.product.ProductEvent;
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel;
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsEvent;
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ViewActionDispatcher implements Function1 {
    public final int variant;
    /**
     * Its type depends on variant: a view model for 0, 3, 5 and the default; a view-action object
     * for 1 and 2; a String for 4. Because it is declared as Object, a wrong pairing surfaces only
     * as a ClassCastException inside invoke.
     */
    public final Object captured;

    public ViewActionDispatcher(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which view callback receives the argument.
        switch (this.variant) {
            case 0:
                return BuilderAddMoreToppingsViewKt.AddMoreToppingsView$lambda$0((BuilderAddMoreToppingsViewModel) this.captured, (BuilderAddMoreToppingsEvent) obj);
            case 1:
                // The List cast is raw, so element types are not checked here; a list of the wrong
                // elements passes through to the helper.
                return BuilderAddMoreToppingsViewKt.AddMoreToppingsView$lambda$1((BuilderAddMoreToppingsViewAction) this.captured, (List) obj);
            case 2:
                return BuilderViewKt.BuilderView$lambda$2((BuilderViewAction) this.captured, (String) obj);
            case 3:
                return CategoryListViewKt.CategoryListView$lambda$1((CategoryListViewViewModels) this.captured, (CategoryEvent) obj);
            case 4:
                // Here the captured value is the text, and the incoming obj is the c0 argument, so
                // the order is reversed compared with every other case.
                String text = (String) this.captured;
                return CategoryListViewKt.CategoryListView$lambda$6((c0) obj, text);
            case 5:
                return ProductListViewKt.ProductListView$lambda$1((ProductListViewModel) this.captured, (ProductEvent) obj);
            default:
                return RecentItemsViewKt.RecentItemsView$lambda$0((RecentItemsViewModel) this.captured, (RecentItemsEvent) obj);
        }
    }
}
