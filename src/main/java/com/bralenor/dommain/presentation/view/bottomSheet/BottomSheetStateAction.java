/*
 * Binds a FullScreenDelegate and a b1 value into a one-argument lambda that takes a String.
 * Selector 0 calls onMissingProductsReset and any other value calls onMissingDealsReset. Both are
 * in MissingProductsAndDealsFlowHandlerKt and receive the delegate, the held value and the string
 * in that order.
 */
package com.bralenor.dommain.presentation.view.bottomSheet;

import androidx.compose.runtime.b1;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda; the selector picks which body runs.
public final class BottomSheetStateAction implements Function1 {

    public final int selector;
    public final FullScreenDelegate fullScreenDelegate;
    public final b1 state;

    public BottomSheetStateAction(FullScreenDelegate fullScreenDelegate, b1 state, int selector) {
        this.selector = selector;
        this.fullScreenDelegate = fullScreenDelegate;
        this.state = state;
    }

    @Override
    public final Object invoke(Object firstArgument) {
        switch (selector) {
            case 0:
                // Both branches cast the argument to String, so callers must pass a String or
                // null, whichever reset they target.
                return MissingProductsAndDealsFlowHandlerKt.onMissingProductsReset(fullScreenDelegate, state, (String) firstArgument);
            default:
                return MissingProductsAndDealsFlowHandlerKt.onMissingDealsReset(fullScreenDelegate, state, (String) firstArgument);
        }
    }

}
