/*
 * Wraps the quantity selector's data, action and a1 state with an index so that one Function0
 * class serves as both button handlers; invoke forwards the three captured values unchanged to
 * QuantitySelectorKt and returns its result.
 */
package com.bralenor.dompiecraftdsm.components.quantitySelector;

import androidx.compose.runtime.a1;

import kotlin.jvm.functions.Function0;

// Calls one of the quantity selector handlers, picked by index.
public final class QuantitySelectorInvoker implements Function0 {
    public final int index;
    public final QuantitySelectorData data;
    public final QuantitySelectorAction action;
    public final a1 state;

    public QuantitySelectorInvoker(QuantitySelectorData data, QuantitySelectorAction action, a1 state, int index) {
        this.index = index;
        this.data = data;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return QuantitySelectorKt.onMinusClick(this.data, this.action, this.state);
            // Any index other than 0, not only 1, selects the plus handler.
            default:
                return QuantitySelectorKt.onPlusClick(this.data, this.action, this.state);
        }
    }
}
