/*
 * Captures an OrderSummaryData and an OrderSummaryState and offers them as a Function3 to five
 * static functions in OrderSummaryKt. invoke casts p1 to j0, p2 to Composer and p3 to Integer. It
 * then calls the function that classId selects, with data and state first. classId values 0 to 3
 * choose k, G, E and d in turn.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class OrderSummaryAnimatedLambda implements Function3 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final OrderSummaryData data;
    public final OrderSummaryState state;

    public OrderSummaryAnimatedLambda(OrderSummaryData orderSummaryData, OrderSummaryState orderSummaryState, int classId) {
        this.data = orderSummaryData;
        this.state = orderSummaryState;
        this.classId = classId;
    }

    /**
     * A null p3 throws NullPointerException on unboxing, and a wrongly typed argument throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.classId) {
            case 0:
                return OrderSummaryKt.k(this.data, this.state, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return OrderSummaryKt.G(this.data, this.state, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return OrderSummaryKt.E(this.data, this.state, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return OrderSummaryKt.d(this.data, this.state, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            // Every classId outside 0 to 3, for example 4 or 7, calls OrderSummaryKt.F.
            default:
                return OrderSummaryKt.F(this.data, this.state, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
