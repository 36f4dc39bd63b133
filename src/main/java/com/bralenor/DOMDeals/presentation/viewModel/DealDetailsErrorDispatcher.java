/*
 * Binds a DealDetailsViewModel into a Kotlin Function1 whose invoke routes its single argument, by
 * kind, to a fetch, upsell, remove or add-to-cart handler and returns that handler's result. No
 * deal id is held, so each handler here receives only the view model and the argument.
 */
package com.bralenor.domdeals.presentation.viewModel;

import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse;
import com.bralenor.domdeals.domain.model.DealDetails;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class DealDetailsErrorDispatcher implements Function1 {
    public final DealDetailsViewModel viewModel;
    // Selects the callback that invoke forwards to
    public final int kind;

    public DealDetailsErrorDispatcher(DealDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument type follows kind: 0, 1, 2 and the default expect a DOMHandlingError, 3 and
        // 4 a DealDetails, and 5 an AddDealToCartResponse. Any other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return DealDetailsViewModel$fetch$1.onFetchError(this.viewModel, (DOMHandlingError) arg);
            case 1:
                return DealDetailsViewModel$onAddPendingDealUpsell$1.onAddPendingDealUpsellFailed(this.viewModel, (DOMHandlingError) arg);
            case 2:
                return DealDetailsViewModel$removeDeal$1.onRemoveDealError(this.viewModel, (DOMHandlingError) arg);
            case 3:
                return DealDetailsViewModel.onFetchDetailsLoaded(this.viewModel, (DealDetails) arg);
            case 4:
                return DealDetailsViewModel.onRefreshDetailsLoaded(this.viewModel, (DealDetails) arg);
            case 5:
                return DealDetailsViewModel.onAddDealToCartSucceeded(this.viewModel, (AddDealToCartResponse) arg);
            // Covers kind 6 and every value outside 0 to 5.
            default:
                return DealDetailsViewModel.onAddDealToCartFailed(this.viewModel, (DOMHandlingError) arg);
        }
    }
}
