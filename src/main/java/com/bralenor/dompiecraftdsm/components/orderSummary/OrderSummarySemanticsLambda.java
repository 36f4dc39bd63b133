/*
 * Carries a title, a name and a b1 value into a Function1 that takes a c0 argument. It calls
 * OrderSummaryKt.s for classId 0, or DatePickerKt.p in another module otherwise, with the three
 * captured values first.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary;

import androidx.compose.runtime.b1;
import androidx.compose.ui.semantics.c0;

import com.bralenor.domservicemethod.component.datePicker.DatePickerKt;

import kotlin.jvm.functions.Function1;

public final class OrderSummarySemanticsLambda implements Function1 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final b1 state;
    public final String title;
    public final String name;

    public OrderSummarySemanticsLambda(String title, String name, b1 state, int classId) {
        this.title = title;
        this.name = name;
        this.state = state;
        this.classId = classId;
    }

    /**
     * A non-c0 argument throws ClassCastException, while a null one passes the cast and reaches
     * the target as null.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return OrderSummaryKt.s(this.title, this.name, this.state, (c0) p1);
            default:
                return DatePickerKt.p(this.title, this.name, this.state, (c0) p1);
        }
    }
}
