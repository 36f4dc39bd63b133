/*
 * Wraps a one-argument callback that forwards the captured deal data and callback to one of two
 * whole-cart deal functions. The constructor used fixes the kind, and invoke casts the argument to
 * c0 for kind 0 and to String for kind 1.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

public final class WholeCartDealHandler implements Function1 {
    // Selects which handler invoke runs.
    public final int kind;
    public final WholeCartDealData dealData;
    public final Function1 callback;

    public WholeCartDealHandler(WholeCartDealData dealData, Function1 callback) {
        this.kind = 0;
        this.dealData = dealData;
        this.callback = callback;
    }

    /**
     * Takes the same parameter types as the other constructor in reverse order, so argument order
     * alone decides between kind 0 and kind 1.
     */
    public WholeCartDealHandler(Function1 callback, WholeCartDealData dealData) {
        this.kind = 1;
        this.callback = callback;
        this.dealData = dealData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return WholeCartDealComponentKt.applyRemoveSemantics(dealData, callback, (c0) obj);
            default:
                return WholeCartDealComponentKt.invokeRemoveButtonText(callback, dealData, (String) obj);
        }
    }
}
