/*
 * Binds waterfall upsell data and an index into a Function2 composable body. kind 0 shows the
 * donation description and any other kind shows the header; both receive the Composer and int
 * passed to invoke.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StJudeWaterfallContentLambda implements Function2
{
    public final StJudeWaterfallUpsellData data;
    public final int index;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public StJudeWaterfallContentLambda(StJudeWaterfallUpsellData data, int index, int kind) {
        this.kind = kind;
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg2 must be a non-null Number, and its intValue is what reaches the body.
        switch (kind) {
            case 0: {
                return StJudeWaterfallUpsellKt.showDonationDescription(data, index, (Composer)arg1, ((Number)arg2).intValue());
            }
            default: {
                return StJudeWaterfallUpsellKt.showHeader(data, index, (Composer)arg1, ((Number)arg2).intValue());
            }
        }
    }
}
