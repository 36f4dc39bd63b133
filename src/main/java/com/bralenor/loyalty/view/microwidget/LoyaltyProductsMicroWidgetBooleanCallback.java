/*
 * Adapts one of two toggle handlers on LoyaltyProductsMicroWidgetCompat to a Kotlin Function1 that
 * receives a boxed Boolean. Action 0 picks the first handler and any other value picks the second.
 */
package com.bralenor.loyalty.view.microwidget;

import kotlin.jvm.functions.Function1;

// Passes a boolean to the LoyaltyProductsMicroWidgetCompat handler selected by action.
public final class LoyaltyProductsMicroWidgetBooleanCallback implements Function1 {

    public final int action;

    public final LoyaltyProductsMicroWidgetCompat compat;

    public LoyaltyProductsMicroWidgetBooleanCallback(LoyaltyProductsMicroWidgetCompat compat, int action) {
        this.action = action;
        this.compat = compat;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        // The value is unboxed before the switch, so a null argument throws NullPointerException
        // and a non-Boolean argument throws ClassCastException, whichever handler the action
        // selects.
        boolean booleanValue = (Boolean) obj;
        switch (action) {
            case 0:
                return LoyaltyProductsMicroWidgetCompat.onFirstToggle(this.compat, booleanValue);
            default:
                return LoyaltyProductsMicroWidgetCompat.onSecondToggle(this.compat, booleanValue);
        }
    }
}
