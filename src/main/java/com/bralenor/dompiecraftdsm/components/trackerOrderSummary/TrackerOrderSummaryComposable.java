/*
 * Adapts two content functions to Function2 so they can be passed where a (Composer, int) callback
 * is taken. The data, action and index captured at construction are placed ahead of the Composer
 * and int on every call. Kind 0 picks the header; any other value picks the summary content.
 */
package com.bralenor.dompiecraftdsm.components.trackerOrderSummary;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TrackerOrderSummaryComposable implements Function2 {
    public final int kind;
    public final TrackerOrderSummaryData data;
    public final TrackerOrderSummaryAction action;
    public final int index;

    /**
     * The index is the third parameter and kind the fourth, the reverse of the field order. For
     * example, new TrackerOrderSummaryComposable(d, a, 2, 0) yields kind 0 and index 2, so invoke
     * calls headerContent(d, a, 2, composer, n).
     */
    public TrackerOrderSummaryComposable(TrackerOrderSummaryData trackerOrderSummaryData, TrackerOrderSummaryAction trackerOrderSummaryAction, int i, int i2) {
        this.kind = i2;
        this.data = trackerOrderSummaryData;
        this.action = trackerOrderSummaryAction;
        this.index = i;
    }

    private final Object invokeHeaderContent(Composer composer, int i) {
        return TrackerOrderSummaryKt.headerContent(this.data, this.action, this.index, composer, i);
    }

    private final Object invokeSummaryContent(Composer composer, int i) {
        return TrackerOrderSummaryKt.trackerOrderSummaryContent(this.data, this.action, this.index, composer, i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p1 is unboxed, so a null second argument throws NullPointerException before either
        // target runs.
        switch (this.kind) {
            case 0:
                return invokeHeaderContent((Composer) p0, ((Integer) p1).intValue());
            default:
                return invokeSummaryContent((Composer) p0, ((Integer) p1).intValue());
        }
    }
}
