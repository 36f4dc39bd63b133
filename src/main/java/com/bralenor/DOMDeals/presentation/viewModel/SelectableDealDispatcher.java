/*
 * Binds a DealsViewModel and one SelectableDeal into a Kotlin Function1 that passes a validation
 * result or error for that deal to the view model and returns its result.
 */
package com.bralenor.domdeals.presentation.viewModel;

import com.bralenor.domcommons.domain.models.deal.DealValidationResponse;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class SelectableDealDispatcher implements Function1 {
    public final DealsViewModel viewModel;
    public final DealsViewModel.SelectableDeal deal;
    // Selects the callback that invoke forwards to
    public final int kind;

    public SelectableDealDispatcher(DealsViewModel viewModel, DealsViewModel.SelectableDeal deal, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.deal = deal;
    }

    @Override
    public Object invoke(Object arg) {
        // Kind 0 expects a DealValidationResponse and every other value expects a
        // DOMHandlingError, so swapping the argument types throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DealsViewModel$fetchDealValidations$1.onDealValidationLoaded(this.viewModel, this.deal, (DealValidationResponse) arg);
            default:
                return DealsViewModel$fetchDealValidations$1.onDealValidationError(this.viewModel, this.deal, (DOMHandlingError) arg);
        }
    }
}
