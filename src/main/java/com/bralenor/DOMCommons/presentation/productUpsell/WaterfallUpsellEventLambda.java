/*
 * Routes one argument to a view model's handlers, picked by `kind`. Kinds 0 and 1 expect a
 * DOMHandlingError and report a failed product add or a failed St. Jude add. Any other kind
 * expects a WaterfallUpsellEvent and dispatches it through the view, so callers must match the
 * argument type to the `kind` they chose.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class WaterfallUpsellEventLambda implements Function1 {
    // Selects which handler this lambda forwards to.
    public final int kind;
    /**
     * Shared by all three targets; it is the first argument of each.
     */
    public final WaterfallUpsellViewModel viewModel;

    public WaterfallUpsellEventLambda(WaterfallUpsellViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return WaterfallUpsellViewModel$addProduct$1.onProductAddFailed(this.viewModel, (DOMHandlingError) argument);
            case 1:
                return WaterfallUpsellViewModel$addStJude$1.onStJudeAddFailed(this.viewModel, (DOMHandlingError) argument);
            default:
                return WaterfallUpsellViewKt.dispatchWaterfallUpsellEvent(this.viewModel, (WaterfallUpsellEvent) argument);
        }
    }
}
