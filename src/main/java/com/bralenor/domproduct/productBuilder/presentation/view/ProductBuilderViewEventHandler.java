/*
 * Binds the view model into a one-argument callback. Variant 0 casts the argument to k0 and
 * returns the result of createDisposeEffect, and any other variant casts it to ProductBuilderEvent
 * and passes it to dispatchProductBuilderEvent.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import androidx.compose.runtime.k0;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderEvent;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel;

import kotlin.jvm.functions.Function1;

// Single-argument callback on the view model; variant selects the handler that runs.
public final class ProductBuilderViewEventHandler implements Function1 {

    public final int variant;
    /**
     * Passed first to both ProductBuilderViewKt functions, with the cast argument after it.
     */
    public final ProductBuilderViewModel viewModel;

    public ProductBuilderViewEventHandler(ProductBuilderViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                return ProductBuilderViewKt.createDisposeEffect(viewModel, (k0) obj);
            default:
                return ProductBuilderViewKt.dispatchProductBuilderEvent(viewModel, (ProductBuilderEvent) obj);
        }
    }
}
