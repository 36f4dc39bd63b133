/*
 * Holds a callback and a b1 value as a no-argument lambda. Selector 0 runs
 * MissingProductsAndDealsFlowHandlerKt.onUpsellDismissed, and any other value runs
 * DeliveryTypeaheadContentKt.focusAndInvoke. Both receive the held value first and the callback
 * second, the reverse of the constructor's order.
 */
package com.bralenor.dommain.presentation.view.bottomSheet;

import androidx.compose.runtime.b1;

import com.bralenor.domservicemethod.view.searchdeliveryaddress.DeliveryTypeaheadContentKt;

import kotlin.jvm.functions.Function0;

// Shared no-argument lambda; the selector picks which body runs.
public final class BottomSheetDeferredAction implements Function0 {

    public final int selector;
    public final Function0 callback;
    public final b1 state;

    public BottomSheetDeferredAction(Function0 callback, b1 state, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MissingProductsAndDealsFlowHandlerKt.onUpsellDismissed(state, callback);
            default:
                // Handles selector 1 and every other value that is not 0.
                return DeliveryTypeaheadContentKt.focusAndInvoke(state, callback);
        }
    }

}
