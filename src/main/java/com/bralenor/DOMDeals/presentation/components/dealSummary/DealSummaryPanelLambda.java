/*
 * Bundles deal summary data, a boolean, a callback and stored flags into a two-argument function
 * that forwards them, with the caller's Composer and changed value, to the panel or sheet restart
 * in DealSummaryKt.
 */
package com.bralenor.domdeals.presentation.components.dealSummary;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.l;

import androidx.compose.runtime.Composer;

public final class DealSummaryPanelLambda implements Function2 {
    // Selects which DealSummaryKt function this lambda forwards to
    public final /* synthetic */ int variant;
    public final /* synthetic */ DealSummaryData data;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ l callback;
    public final /* synthetic */ int changedFlags;

    /**
     * variant is the last parameter, after changedFlags; both are ints, so a swapped call compiles
     * and picks the wrong target.
     */
    public /* synthetic */ DealSummaryPanelLambda(DealSummaryData dealSummaryData, boolean flag, l callback, int changedFlags, int variant) {
        this.variant = variant;
        this.data = dealSummaryData;
        this.flag = flag;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 reaches dealSummaryPanelRestart; every other value goes to
        // dealSummarySheetRestart.
        switch (this.variant) {
            case 0:
                return DealSummaryKt.dealSummaryPanelRestart(this.data, this.flag, this.callback, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return DealSummaryKt.dealSummarySheetRestart(this.data, this.flag, this.callback, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
