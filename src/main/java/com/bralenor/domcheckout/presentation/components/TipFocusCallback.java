/*
 * Forwards a tip amount to one of two tip amount handlers, along with a captured focus requester
 * field, callback, state holder and tip action state.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.state.TipActionState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Tip amount callback; caseIndex selects the component version.
public final class TipFocusCallback implements Function1 {
    public final androidx.compose.ui.focus.k focusRequester;
    public final Function2 callback;
    public final androidx.compose.runtime.b1 tipInputFocused;
    public final TipActionState actionState;
    public final int caseIndex;

    /**
     * caseIndex is last; 0 selects onTipAmountSelected and any other value selects
     * onTipAmountSelectedV2.
     */
    public TipFocusCallback(androidx.compose.ui.focus.k focusRequester, Function2 callback, androidx.compose.runtime.b1 tipInputFocused, TipActionState actionState, int i) {
        this.caseIndex = i;
        this.focusRequester = focusRequester;
        this.callback = callback;
        this.tipInputFocused = tipInputFocused;
        this.actionState = actionState;

    }

    /**
     * amount is cast to Double, so a boxed Integer or Float throws ClassCastException instead of
     * being converted.
     */
    @Override
    public final Object invoke(Object amount) {
        switch (this.caseIndex) {
            case 0:
                return TipComponentKt.onTipAmountSelected(this.focusRequester, this.callback, this.tipInputFocused, this.actionState, (Double)amount);
            default:
                return TipComponentKt.onTipAmountSelectedV2(this.focusRequester, this.callback, this.tipInputFocused, this.actionState, (Double)amount);
        }
    }
}
