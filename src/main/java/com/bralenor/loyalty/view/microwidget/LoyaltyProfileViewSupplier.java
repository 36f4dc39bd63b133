/*
 * Wraps one of two profile-view handlers on LoyaltyProductsMicroWidgetCompat as a Kotlin Function0
 * that calls the handler with the stored listener and returns its result.
 */
package com.bralenor.loyalty.view.microwidget;

// Calls the LoyaltyProductsMicroWidgetCompat profile view handler selected by action.
public final class LoyaltyProfileViewSupplier implements kotlin.jvm.functions.Function0 {

    /**
     * Only 0 selects the first handler; all other values select the second.
     */
    public final int action;

    public final LoyaltyProductsMicroWidgetCompat.LoyaltyProfileViewListener listener;

    public LoyaltyProfileViewSupplier(LoyaltyProductsMicroWidgetCompat.LoyaltyProfileViewListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return LoyaltyProductsMicroWidgetCompat.onProfileViewFirst(this.listener);
            default:
                return LoyaltyProductsMicroWidgetCompat.onProfileViewSecond(this.listener);
        }
    }
}
