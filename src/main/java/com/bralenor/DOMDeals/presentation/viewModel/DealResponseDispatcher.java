/*
 * Holds a view model, a deal id and one extra value, and on invoke passes all three plus the
 * incoming argument to an upsell or deal-validation handler, returning that handler's result.
 * model and extra are loosely typed, so their real types depend on kind and are recovered by casts
 * in invoke.
 */
package com.bralenor.domdeals.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import com.bralenor.domcommons.domain.models.deal.AddPendingDealUpsellResponse;
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

public final class DealResponseDispatcher implements Function1 {
    public final ViewModel model;
    public final String dealId;
    public final Object extra;
    // Selects the callback that invoke forwards to
    public final int kind;

    /**
     * Callers must match kind to the types they pass: 1 needs a DealDetailsViewModel and a String
     * extra, 0 needs a DealDetailsViewModel and a c0 extra, and any other value needs a
     * DealsViewModel and a List extra. A mismatch makes invoke throw ClassCastException.
     */
    public DealResponseDispatcher(ViewModel model, String dealId, Object extra, int kind) {
        this.kind = kind;
        this.model = model;
        this.dealId = dealId;
        this.extra = extra;
    }

    /**
     * Fixes kind 0, so model and extra already have the types that case 0 casts to.
     */
    public DealResponseDispatcher(DealDetailsViewModel viewModel, c0 complete, String dealId) {
        this.kind = 0;
        this.model = viewModel;
        this.extra = complete;
        this.dealId = dealId;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return DealDetailsViewModel$addDealToCart$1.startAddDealAfterUpsellError((DealDetailsViewModel) this.model, (c0) this.extra, this.dealId, (DOMHandlingError) arg);
            case 1:
                return DealDetailsViewModel$onAddPendingDealUpsell$1.handlePendingUpsellResponse((DealDetailsViewModel) this.model, this.dealId, (String) this.extra, (AddPendingDealUpsellResponse) arg);
            default:
                return DealsViewModel.onFulfilledDealValidated((DealsViewModel) this.model, this.dealId, (List) this.extra, (DealValidationResponse) arg);
        }
    }

}
