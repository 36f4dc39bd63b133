/*
 * Uses one untyped target whose meaning depends on the variant. Variant 0 casts it to
 * ProductBuilderUIModel and renders productHeaderSectionItem from a scope, Composer and int. Any
 * other variant casts it to Function1 and calls onSideOptionQuantityChanged with a String, an
 * Integer and a String.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel;

import kotlin.jvm.functions.Function1;

// Three-argument callback; target is the UI model for variant 0 and the event callback otherwise.
public final class ProductBuilderViewBridge implements kotlin.jvm.functions.Function3 {

    public final int variant;
    /**
     * Must match the variant given with it; a mismatch surfaces only as a ClassCastException when
     * invoked.
     */
    public final Object target;

    public ProductBuilderViewBridge(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                return ProductBuilderContentKt.productHeaderSectionItem((ProductBuilderUIModel) target,
                        (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // The middle argument is cast to Integer and passed on boxed, so a null quantity
                // is not rejected here.
                return ProductBuilderContentKt.onSideOptionQuantityChanged((Function1) target, (String) obj,
                        (Integer) obj2, (String) obj3);
        }
    }
}
