/*
 * Wraps one TrackerSummaryProductItem as a three-argument callback. invoke receives a scope
 * object, the Composer and an int, and forwards them with the captured item to one of three
 * content functions picked by kind. Kinds 0 and 1 cast the first argument to j0, while every other
 * kind casts it to b0. The scope passed in must match the kind, or the cast throws
 * ClassCastException.
 */
package com.bralenor.dompiecraftdsm.components.trackerOrderSummary;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo.SummaryItemV2Kt;

import kotlin.jvm.functions.Function3;

public final class TrackerSummaryItemLambda implements Function3 {
    public final int kind;
    public final TrackerSummaryProductItem item;

    /**
     * Kind comes first here and the item second, unlike the sibling wrappers in this document that
     * take kind last.
     */
    public TrackerSummaryItemLambda(int i, TrackerSummaryProductItem trackerSummaryProductItem) {
        this.kind = i;
        this.item = trackerSummaryProductItem;
    }

    private final Object invokeSpecialInstructions(j0 animatedVisibilityScope, Composer composer, int i) {
        return TrackerOrderSummaryKt.specialInstructionsContent(this.item, animatedVisibilityScope, composer, i);
    }

    private final Object invokeVariantName(j0 animatedVisibilityScope, Composer composer, int i) {
        return TrackerOrderSummaryKt.variantNameContent(this.item, animatedVisibilityScope, composer, i);
    }

    private final Object invokeSummaryProductCard(b0 summaryProductCardScope, Composer composer, int i) {
        return SummaryItemV2Kt.summaryProductCardContent(this.item, summaryProductCardScope, composer, i);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Kind 2, or any value other than 0 and 1, reaches SummaryItemV2Kt in the domtracker
        // package. In every branch the int in p2 is unboxed and throws NullPointerException on
        // null.
        switch (this.kind) {
            case 0:
                return invokeSpecialInstructions((j0) p0, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return invokeVariantName((j0) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                return invokeSummaryProductCard((b0) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
