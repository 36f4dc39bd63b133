/*
 * Wraps a callback function into a Kotlin Function1, so that loaded deal details or an error are
 * forwarded to that callback through a view-model helper chosen by kind. invoke returns the
 * helper's result.
 */
package com.bralenor.domdeals.presentation.viewModel;

import com.bralenor.domdeals.domain.model.DealDetails;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class FetchCallbackDispatcher implements Function1 {
    public final Function1 callback;
    // Selects the callback that invoke forwards to
    public final int kind;

    public FetchCallbackDispatcher(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return DealDetailsViewModel$fetch$1.notifyDealDetailsLoaded(this.callback, (DealDetails) arg);
            case 1:
                return DealsViewModel$fetchDealDetails$1.invokeSuccessCallback(this.callback, (DealDetails) arg);
            default:
                // Any kind other than 0 and 1 lands here and expects a DOMHandlingError, not
                // DealDetails.
                return DealsViewModel$fetchDealDetails$1.invokeErrorCallback(this.callback, (DOMHandlingError) arg);
        }
    }
}
