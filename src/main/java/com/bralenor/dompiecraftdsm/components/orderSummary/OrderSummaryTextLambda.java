/*
 * Wraps a text, an OrderSummaryTextFormat, an OrderSummaryState and an int in a Function2. invoke
 * picks OrderSummaryKt.z for classId 0, n for 1 or f for any other value. It calls the chosen
 * function with the captured values followed by the cast Composer and the unboxed Integer.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OrderSummaryTextLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final int changed;
    public final OrderSummaryState state;
    public final String text;
    /**
     * Passed second, between text and state; this class never reads it.
     */
    public final OrderSummaryTextFormat format;

    public OrderSummaryTextLambda(String text, OrderSummaryTextFormat orderSummaryTextFormat, OrderSummaryState orderSummaryState, int changed, int classId) {
        this.text = text;
        this.format = orderSummaryTextFormat;
        this.state = orderSummaryState;
        this.changed = changed;
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return OrderSummaryKt.z(this.text, this.format, this.state, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return OrderSummaryKt.n(this.text, this.format, this.state, this.changed, (Composer) p1, ((Integer) p2).intValue());
            // A negative classId, or any value above 1, reaches OrderSummaryKt.f.
            default:
                return OrderSummaryKt.f(this.text, this.format, this.state, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
