/*
 * Wraps a deal summary slot in a no-argument function that returns its label or its description
 * from DealSummaryKt, depending on the variant.
 */
package com.bralenor.domdeals.presentation.components.dealSummary;

import kotlin.jvm.functions.Function0;

public final class DealSummarySlotLambda implements Function0 {
    // Selects which DealSummaryKt function this lambda forwards to
    public final /* synthetic */ int variant;
    public final /* synthetic */ DealSummarySlot slot;

    public /* synthetic */ DealSummarySlotLambda(DealSummarySlot dealSummarySlot, int variant) {
        this.variant = variant;
        this.slot = dealSummarySlot;
    }

    @Override
    public final Object invoke() {
        // Variant 0 yields slotLabel and every other value slotDescription; the same stored slot
        // reference is passed on each call.
        switch (this.variant) {
            case 0:
                return DealSummaryKt.slotLabel(this.slot);
            default:
                return DealSummaryKt.slotDescription(this.slot);
        }
    }
}
