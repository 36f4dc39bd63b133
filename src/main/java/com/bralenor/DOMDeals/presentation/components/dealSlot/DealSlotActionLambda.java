/*
 * Wraps a captured DealSlotAction as a no-argument click handler. invoke passes it to
 * DealSlotCellKt.invokeOnClick when variant is 0 and to DealUpsellSlotKt.invokeOnClick for any
 * other value, returning that call's result.
 */
package com.bralenor.domdeals.presentation.components.dealSlot;

import kotlin.jvm.functions.Function0;

public final class DealSlotActionLambda implements Function0 {
    // Selects which slot click handler this lambda forwards to.
    public final int variant;
    public final DealSlotAction action;

    public DealSlotActionLambda(DealSlotAction action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DealSlotCellKt.invokeOnClick(this.action);
            default:
                return DealUpsellSlotKt.invokeOnClick(this.action);
        }
    }
}
