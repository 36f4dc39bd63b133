/*
 * Defers one of two ProductListViewModel dispatch steps for a captured ProductEvent until invoke
 * runs, taking no argument of its own. Kind 0 calls navigateToProductBuilder and any other kind
 * calls applyQuantityUpdate. Both calls receive the view model and event stored at construction,
 * in that order.
 */
package com.bralenor.domproduct.presentation.viewmodel.product;

import kotlin.jvm.functions.Function0;

public final class DispatchEventAction implements Function0 {
    public final int kind;
    public final ProductListViewModel viewModel;
    public final ProductEvent event;

    public DispatchEventAction(
            ProductListViewModel productListViewModel, ProductEvent productEvent, int i) {
        this.kind = i;
        this.viewModel = productListViewModel;
        this.event = productEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductListViewModel$dispatch$1.navigateToProductBuilder(
                        this.viewModel,
                        this.event);
            // Every kind except 0 lands here, so kinds 1 and 5 both apply the quantity update for
            // the same stored event.
            default:
                return ProductListViewModel$dispatch$1.applyQuantityUpdate(
                        this.viewModel,
                        this.event);
        }
    }
}
