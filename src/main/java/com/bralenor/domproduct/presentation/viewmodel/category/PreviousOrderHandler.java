/*
 * Holds only a CategoryListViewModel and an integer kind, and uses the kind to pick one of two
 * unrelated callbacks. Kind 0 forwards a DOMHandlingError to the removeFeaturedDealFromCart error
 * helper. Any other kind passes a PreviousOrderPizzaModal to
 * CategoryListViewModel.mapPreviousOrderModal and returns its result.
 */
package com.bralenor.domproduct.presentation.viewmodel.category;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domproduct.domain.model.PreviousOrderPizzaModal;

import kotlin.jvm.functions.Function1;

public final class PreviousOrderHandler implements Function1 {
    public final int kind;
    public final CategoryListViewModel viewModel;

    public PreviousOrderHandler(CategoryListViewModel categoryListViewModel, int i) {
        this.kind = i;
        this.viewModel = categoryListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CategoryListViewModel$removeFeaturedDealFromCart$1.handleRemoveError(
                        this.viewModel, (DOMHandlingError) obj);
            // Reached by every kind except 0, so a caller wanting the previous-order mapping can
            // pass 1 or any other non-zero value.
            default:
                return CategoryListViewModel.mapPreviousOrderModal(
                        this.viewModel,
                        (PreviousOrderPizzaModal) obj);
        }
    }
}
