/*
 * Packages deal summary data and two int flag values into a two-argument function that, given a
 * Composer and an Integer, forwards everything to one of two DealSummaryKt restart functions
 * chosen by the stored variant.
 */
package com.bralenor.domdeals.presentation.components.dealSummary;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DealSummaryContentLambda implements Function2 {
    // Selects which DealSummaryKt function this lambda forwards to
    public final /* synthetic */ int variant;
    public final /* synthetic */ DealSummaryData data;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int defaultFlags;

    public /* synthetic */ DealSummaryContentLambda(DealSummaryData dealSummaryData, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.data = dealSummaryData;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Variant 0 selects dealSummaryContentRestart; any other value, negatives included,
        // selects dealSummaryHeaderRestart.
        switch (this.variant) {
            case 0:
                // The changed argument must be a non-null Integer, or the cast and unboxing throw
                // before the target runs.
                return DealSummaryKt.dealSummaryContentRestart(this.data, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return DealSummaryKt.dealSummaryHeaderRestart(this.data, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
