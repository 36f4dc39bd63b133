/*
 * Pairs a b1 with a callback as a no-argument Function0 for four dismiss or deny paths in
 * StJudeWaterfallUpsellKt. kind picks the path, and both captured values go to it unchanged.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WaterfallStateCallbackLambda implements Function0
{
    public final b1 state;
    public final Function1 callback;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public WaterfallStateCallbackLambda(b1 state, Function1 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // 0 is scrim dismissal, 1 sheet dismissal and 2 deny. Kind 3, and any other value, goes to
        // dismissOnBackPress.
        switch (kind) {
            case 0:
                return StJudeWaterfallUpsellKt.dismissOnScrim(state, callback);
            case 1:
                return StJudeWaterfallUpsellKt.dismissSheetIfNotAccepting(state, callback);
            case 2:
                return StJudeWaterfallUpsellKt.denyIfNotAccepting(state, callback);
            default:
                return StJudeWaterfallUpsellKt.dismissOnBackPress(state, callback);
        }
    }
}
