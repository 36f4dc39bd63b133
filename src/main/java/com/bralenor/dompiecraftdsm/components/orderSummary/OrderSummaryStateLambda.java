/*
 * Packages an OrderSummaryData, an OrderSummaryState and an int as a Function2 for three
 * OrderSummaryKt functions: J for classId 0, l for 1 and t for any other value. Each call appends
 * the Composer and the unboxed Integer given to invoke.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OrderSummaryStateLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    /**
     * Passed as the third argument, after data and state; this class only stores it.
     */
    public final int changed;
    public final OrderSummaryState state;
    public final OrderSummaryData data;

    public OrderSummaryStateLambda(OrderSummaryData orderSummaryData, OrderSummaryState orderSummaryState, int changed, int classId) {
        this.data = orderSummaryData;
        this.state = orderSummaryState;
        this.changed = changed;
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return OrderSummaryKt.J(this.data, this.state, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return OrderSummaryKt.l(this.data, this.state, this.changed, (Composer) p1, ((Integer) p2).intValue());
            // A negative classId, or any value above 1, reaches OrderSummaryKt.t.
            default:
                return OrderSummaryKt.t(this.data, this.state, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
