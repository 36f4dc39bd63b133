/*
 * Captures a modifier, an order summary state and two int values in a Kotlin two-argument
 * function. On invoke() it hands them unchanged, with the given Composer and Integer, to either
 * YourOrderComponentKt or OrderSummaryComponentKt, depending on variant.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentKt;
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState;

public final class OrderSummaryRenderer implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final OrderSummaryComponentState summaryState;
    public final int changed;
    public final int defaults;

    /**
     * Variant 0 selects the YourOrderComponentKt target; any other value, such as 1, selects
     * OrderSummaryComponentKt.
     */
    public OrderSummaryRenderer(androidx.compose.ui.Modifier modifier, OrderSummaryComponentState orderSummaryComponentState, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.summaryState = orderSummaryComponentState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return YourOrderComponentKt.YourOrderComponentLambda(this.modifier, this.summaryState, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return OrderSummaryComponentKt.OrderSummaryComponentLambda(this.modifier, this.summaryState, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
