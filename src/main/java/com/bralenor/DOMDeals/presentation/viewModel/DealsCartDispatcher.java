/*
 * Binds a DealsViewModel into a Kotlin Function1 that hands either an add-to-cart response or a
 * remove error to the matching view-model step and returns its result.
 */
package com.bralenor.domdeals.presentation.viewModel;

import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class DealsCartDispatcher implements Function1 {
    public final DealsViewModel viewModel;
    // Selects the callback that invoke forwards to
    public final int kind;

    public DealsCartDispatcher(DealsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg) {
        // Only kind 0 takes an AddDealToCartResponse; every other kind, negatives included,
        // expects a DOMHandlingError.
        switch (this.kind) {
            case 0:
                return DealsViewModel$addDealToCard$1.launchDealAddition(this.viewModel, (AddDealToCartResponse) arg);
            default:
                return DealsViewModel$removeDealFromCart$1.showRemoveDealError(this.viewModel, (DOMHandlingError) arg);
        }
    }
}
