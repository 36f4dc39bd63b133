/*
 * Binds a focus requester field, two state holders, a callback and a tip action state into a
 * no-argument function that calls one of two zero-tip handlers.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.state.TipActionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// No-argument tip action; caseIndex selects the component version.
public final class TipActionSupplier implements Function0 {
    public final androidx.compose.ui.focus.k focusRequester;
    /**
     * firstState and secondState share a type, so swapping them in the constructor call compiles
     * and silently passes them to the handler in the wrong positions.
     */
    public final androidx.compose.runtime.b1 firstState;
    public final Function2 callback;
    public final androidx.compose.runtime.b1 secondState;
    public final TipActionState actionState;
    public final int caseIndex;

    /**
     * caseIndex is last; 0 selects onZeroTipSelected and any other value selects
     * onZeroTipSelectedV2.
     */
    public TipActionSupplier(androidx.compose.ui.focus.k focusRequester, androidx.compose.runtime.b1 firstState, Function2 callback, androidx.compose.runtime.b1 secondState, TipActionState actionState, int i) {
        this.caseIndex = i;
        this.focusRequester = focusRequester;
        this.firstState = firstState;
        this.callback = callback;
        this.secondState = secondState;
        this.actionState = actionState;

    }

    /**
     * Takes no input; every value the handler needs is fixed at construction and passed in field
     * order.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return TipComponentKt.onZeroTipSelected(this.focusRequester, this.firstState, this.callback, this.secondState, this.actionState);
            default:
                return TipComponentKt.onZeroTipSelectedV2(this.focusRequester, this.firstState, this.callback, this.secondState, this.actionState);
        }
    }
}
