/*
 * Stores an s value, an OrderSummaryData, an OrderSummaryState and two ints, and forwards them as
 * a Function2 to OrderSummaryKt.C, c or v, chosen by classId. invoke appends its Composer and
 * unboxed Integer after the captured values.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

public final class OrderSummaryLayoutLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final int changed2;
    public final OrderSummaryData data;
    /**
     * changed and changed2 reach the targets in that order, as the fourth and fifth arguments, and
     * pass through untouched.
     */
    public final int changed;
    public final OrderSummaryState state;
    public final s modifier2;

    /**
     * The parameter order is modifier2, data, state, changed, changed2, classId, which is the same
     * order the targets receive these values.
     */
    public OrderSummaryLayoutLambda(s modifier2, OrderSummaryData orderSummaryData, OrderSummaryState orderSummaryState, int changed, int changed2, int classId) {
        this.modifier2 = modifier2;
        this.data = orderSummaryData;
        this.state = orderSummaryState;
        this.changed = changed;
        this.changed2 = changed2;
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return OrderSummaryKt.C(this.modifier2, this.data, this.state, this.changed, this.changed2, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return OrderSummaryKt.c(this.modifier2, this.data, this.state, this.changed, this.changed2, (Composer) p1, ((Integer) p2).intValue());
            // classId 2, and every other value besides 0 and 1, runs OrderSummaryKt.v.
            default:
                return OrderSummaryKt.v(this.modifier2, this.data, this.state, this.changed, this.changed2, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
