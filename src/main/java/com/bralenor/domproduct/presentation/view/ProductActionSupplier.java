/*
 * Binds a product list action object into a zero-argument Kotlin function. invoke() forwards it to
 * one of two product list calls: the first for classId 0 and the second for every other value.
 */
package com.bralenor.domproduct.presentation.view;

import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;

public final class ProductActionSupplier implements kotlin.jvm.functions.Function0 {

    // Selects which lambda body invoke() runs.
    public final int classId;

    public final ProductListViewAction action;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ProductListViewKt.onPillClick(this.action);
            default:
                return ProductListViewKt.openServiceMethodFlow(this.action);
        }
    }

    public ProductActionSupplier(ProductListViewAction action, int classId) {
        this.classId = classId;
        this.action = action;
    }
}
