/*
 * Binds a DealsViewModel and a deal id into a Kotlin Function1 whose invoke sends its argument to
 * one of seven deal handlers, covering deeplink fetches, cart removal and deal validation, and
 * returns that handler's result. Every handler receives the same final deal id, so one instance
 * always acts for one deal.
 */
package com.bralenor.domdeals.presentation.viewModel;

import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse;
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class DealsProductDispatcher implements Function1 {
    public final DealsViewModel viewModel;
    public final String dealId;
    // Selects the callback that invoke forwards to
    public final int kind;

    public DealsProductDispatcher(DealsViewModel viewModel, String dealId, int kind) {
        this.viewModel = viewModel;
        this.dealId = dealId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // Kinds 1, 4, 5 and the default take a DOMHandlingError, 2 takes a
        // RemoveConflictingDealsFromCartResponse, and 3 takes a DealValidationResponse. A
        // mismatched argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                // A null Boolean argument throws NullPointerException on unboxing.
                return DealsViewModel$addDealWithProducts$1.fetchDealDetailsForDeeplink(this.viewModel, this.dealId, ((Boolean) arg).booleanValue());
            case 1:
                return DealsViewModel$addDealWithProducts$1.fetchDealDetailsOnError(this.viewModel, this.dealId, (DOMHandlingError) arg);
            case 2:
                return DealsViewModel$removeDealFromCart$1.handleRemovedDealsResponse(this.viewModel, this.dealId, (RemoveConflictingDealsFromCartResponse) arg);
            case 3:
                return DealsViewModel.onDeeplinkDealValidated(this.viewModel, this.dealId, (DealValidationResponse) arg);
            case 4:
                return DealsViewModel.handleDeeplinkDealCodeError(this.viewModel, this.dealId, (DOMHandlingError) arg);
            case 5:
                return DealsViewModel.handleFulfilledDealDeeplinkError(this.viewModel, this.dealId, (DOMHandlingError) arg);
            // Covers kind 6 and any value outside 0 to 5.
            default:
                return DealsViewModel.handleDealValidationsFailure(this.viewModel, this.dealId, (DOMHandlingError) arg);
        }
    }
}
