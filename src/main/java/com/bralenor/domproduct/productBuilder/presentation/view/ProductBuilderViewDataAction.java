/*
 * Holds one untyped target and, on invoke, passes it to one of three functions. Variant 0 calls c
 * on ProductBuilderContentKt$ProductBuilderContent$2$1 with the target cast to e0. Variant 1 calls
 * isLazyListScrolling with it cast to e0. Any other variant calls createEditModeState with it cast
 * to ProductBuilderViewData.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import androidx.compose.foundation.lazy.e0;

import com.bralenor.domproduct.presentation.data.productbuilder.ProductBuilderViewData;

// No-argument callback; target is the list state for variants 0 and 1 and the view data otherwise.
public final class ProductBuilderViewDataAction implements kotlin.jvm.functions.Function0 {

    public final int variant;
    /**
     * Its cast type depends on variant, so a target of the wrong type fails only when invoked.
     */
    public final Object target;

    public ProductBuilderViewDataAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ProductBuilderContentKt$ProductBuilderContent$2$1.c((e0) target);
            case 1:
                return ProductBuilderContentKt.isLazyListScrolling((e0) target);
            default:
                return ProductBuilderViewKt.createEditModeState((ProductBuilderViewData) target);
        }
    }
}
