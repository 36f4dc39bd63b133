/*
 * Wraps one of two activation handlers on LoyaltyProductsMicroWidgetCompat as a Kotlin Function0
 * that calls the handler with the stored listener and returns its result.
 */
package com.bralenor.loyalty.view.microwidget;

// Calls the LoyaltyProductsMicroWidgetCompat activation handler selected by action.
public final class LoyaltyActivationSupplier implements kotlin.jvm.functions.Function0 {

    /**
     * 0 calls the first activation handler; any other value calls the second.
     */
    public final int action;

    public final LoyaltyProductsMicroWidgetCompat.LoyaltyActivationListener listener;

    public LoyaltyActivationSupplier(LoyaltyProductsMicroWidgetCompat.LoyaltyActivationListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return LoyaltyProductsMicroWidgetCompat.onActivationFirst(this.listener);
            default:
                return LoyaltyProductsMicroWidgetCompat.onActivationSecond(this.listener);
        }
    }
}
