/*
 * Binds the view model into a no-argument callback that calls dispatchClearStateForFailure for
 * variant 0 and dispatchClearStateForError for any other value, returning that function's result.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel;

// No-argument callback on the view model; variant selects the handler that runs.
public final class ProductBuilderViewModelAction implements kotlin.jvm.functions.Function0 {

    /**
     * Only 0 is distinguished; every other number, negatives included, takes the error path.
     */
    public final int variant;
    public final ProductBuilderViewModel viewModel;

    public ProductBuilderViewModelAction(ProductBuilderViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ProductBuilderViewKt.dispatchClearStateForFailure(viewModel);
            default:
                return ProductBuilderViewKt.dispatchClearStateForError(viewModel);
        }
    }
}
