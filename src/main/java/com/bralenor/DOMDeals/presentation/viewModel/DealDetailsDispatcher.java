/*
 * Binds a DealDetailsViewModel and a deal id into a Kotlin Function1, so that one of three
 * view-model steps can be passed around as a one-argument callback. invoke casts its untyped
 * argument to what the chosen step takes and returns that step's result as is.
 */
package com.bralenor.domdeals.presentation.viewModel;

import com.bralenor.domdeals.domain.model.DealDetails;
import com.bralenor.domdeals.domain.model.ProductUpsellDetail;

import kotlin.jvm.functions.Function1;

public final class DealDetailsDispatcher implements Function1 {
    public final DealDetailsViewModel viewModel;
    public final String dealId;
    // Selects the callback that invoke forwards to
    public final int kind;

    public DealDetailsDispatcher(DealDetailsViewModel viewModel, String dealId, int kind) {
        this.viewModel = viewModel;
        this.dealId = dealId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return DealDetailsViewModel$addDealToCart$1.handleUpsellDetailsLoaded(this.viewModel, this.dealId, (ProductUpsellDetail) arg);
            case 1:
                // arg must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                return DealDetailsViewModel$removeDeal$1.onDealRemoved(this.viewModel, this.dealId, ((Boolean) arg).booleanValue());
            default:
                // Every kind other than 0 and 1 reaches this branch, negative values included.
                return DealDetailsViewModel.onDealDetailsLoaded(this.viewModel, this.dealId, (DealDetails) arg);
        }
    }
}
