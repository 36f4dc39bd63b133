/*
 * Defers rendering of a deal slot to a two-argument composable call. The modifier, data, action,
 * state and two int values are captured at construction. invoke adds the Composer and the unboxed
 * change flags it receives and forwards all eight to DealSlotCellKt.renderDealSlot for variant 0,
 * or to DealUpsellSlotKt.renderDealUpsellSlot otherwise.
 */
package com.bralenor.domdeals.presentation.components.dealSlot;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DealSlotContentLambda implements Function2 {
    // Selects which slot composable this lambda forwards to.
    public final int variant;
    public final Modifier modifier;
    public final DealSlotData data;
    public final DealSlotAction action;
    public final DealSlotState state;
    /**
     * Captured once and handed to the renderer ahead of the Composer; it is separate from invoke's
     * changedFlags argument, which arrives boxed on each call.
     */
    public final int changed;
    public final int defaults;

    public DealSlotContentLambda(Modifier modifier, DealSlotData data, DealSlotAction action, DealSlotState state, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.data = data;
        this.action = action;
        this.state = state;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                return DealSlotCellKt.renderDealSlot(this.modifier, this.data, this.action, this.state, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return DealUpsellSlotKt.renderDealUpsellSlot(this.modifier, this.data, this.action, this.state, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
