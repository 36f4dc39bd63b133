/*
 * Captures an s value, a long color and two ints as a Function2. It sends them, followed by the
 * Composer and Integer given to invoke, to OrderSummaryKt.H for classId 0 or to
 * PercentageProgressBarKt.e otherwise.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarKt;

import kotlin.jvm.functions.Function2;

public final class OrderSummaryProgressLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    /**
     * Stored as a primitive long and passed through as one, so it is never boxed between
     * construction and the target call.
     */
    public final long color;
    public final int changed;
    public final int changed2;
    public final s modifier2;

    /**
     * The fields are assigned in a different order from the parameters, but each value goes to its
     * own field; the targets take modifier2, color, changed, changed2.
     */
    public OrderSummaryProgressLambda(s modifier2, long color, int changed, int changed2, int classId) {
        this.color = color;
        this.changed = changed;
        this.changed2 = changed2;
        this.classId = classId;
        this.modifier2 = modifier2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                return OrderSummaryKt.H(this.modifier2, this.color, this.changed, this.changed2, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Any classId other than 0 reaches PercentageProgressBarKt.e.
                return PercentageProgressBarKt.e(this.modifier2, this.color, this.changed, this.changed2, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
