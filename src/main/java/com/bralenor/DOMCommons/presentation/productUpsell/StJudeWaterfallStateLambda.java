/*
 * Holds what a waterfall call-to-action handler needs (two b1 values, a scope, a callback and the
 * data) as a Function0. invoke always passes them in the order state, scope, callback,
 * secondState, data to one of four StJudeWaterfallUpsellKt functions picked by kind.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

public final class StJudeWaterfallStateLambda implements Function0
{
    public final StJudeWaterfallUpsellData data;
    public final c0 scope;
    public final Function1 callback;
    public final b1 secondState;
    public final b1 state;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    /**
     * The two constructors differ only in whether scope or state comes first. Both take kind
     * explicitly and fill the same fields, so either one can build any of the four variants.
     */
    public StJudeWaterfallStateLambda(c0 scope, b1 state, Function1 callback, b1 secondState, StJudeWaterfallUpsellData data, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.callback = callback;
        this.secondState = secondState;
        this.data = data;
    }

    public StJudeWaterfallStateLambda(b1 state, c0 scope, Function1 callback, b1 secondState, StJudeWaterfallUpsellData data, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
        this.callback = callback;
        this.secondState = secondState;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // 0 is launchPositiveDonation, 1 launchNegativeDonation and 2 onNegativeCtaClick. Kind 3,
        // and any out-of-range value, runs onPositiveCtaClick.
        switch (kind) {
            case 0:
                return StJudeWaterfallUpsellKt.launchPositiveDonation(state, scope, callback, secondState, data);
            case 1:
                return StJudeWaterfallUpsellKt.launchNegativeDonation(state, scope, callback, secondState, data);
            case 2:
                return StJudeWaterfallUpsellKt.onNegativeCtaClick(state, scope, callback, secondState, data);
            default:
                return StJudeWaterfallUpsellKt.onPositiveCtaClick(state, scope, callback, secondState, data);
        }
    }
}
