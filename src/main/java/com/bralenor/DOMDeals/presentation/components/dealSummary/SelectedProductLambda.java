/*
 * Pairs a callback with a selected product in a no-argument function that hands both to the
 * DealSummaryKt click or action-click handler and returns that handler's result.
 */
package com.bralenor.domdeals.presentation.components.dealSummary;

import kotlin.jvm.functions.Function0;

public final class SelectedProductLambda implements Function0 {
    // Selects which DealSummaryKt function this lambda forwards to
    public final /* synthetic */ int variant;
    public final /* synthetic */ Function0 callback;
    public final /* synthetic */ DealSummarySelectedProduct product;

    public /* synthetic */ SelectedProductLambda(Function0 callback, DealSummarySelectedProduct dealSummarySelectedProduct, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.product = dealSummarySelectedProduct;
    }

    @Override
    public final Object invoke() {
        // Variant 0 routes to onSelectedProductClicked and any other value to
        // onSelectedProductActionClicked; the callback is passed on, not called here.
        switch (this.variant) {
            case 0:
                return DealSummaryKt.onSelectedProductClicked(this.callback, this.product);
            default:
                return DealSummaryKt.onSelectedProductActionClicked(this.callback, this.product);
        }
    }
}
