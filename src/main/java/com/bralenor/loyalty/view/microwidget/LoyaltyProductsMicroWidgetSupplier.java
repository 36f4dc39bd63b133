/*
 * Defers one of five callback-running methods on LoyaltyProductsMicroWidgetCompat behind a Kotlin
 * Function0. invoke passes the stored compat and the wrapped Function0 callback to the selected
 * method and returns its result. This class only holds the callback and never runs it; whether and
 * when it runs is up to the chosen method.
 */
package com.bralenor.loyalty.view.microwidget;

// Hands the wrapped callback to the LoyaltyProductsMicroWidgetCompat handler selected by action.
public final class LoyaltyProductsMicroWidgetSupplier implements kotlin.jvm.functions.Function0 {

    /**
     * 0 to 3 pick the first four methods; any other value picks the fifth.
     */
    public final int action;

    public final LoyaltyProductsMicroWidgetCompat compat;

    public final kotlin.jvm.functions.Function0 callback;

    public LoyaltyProductsMicroWidgetSupplier(LoyaltyProductsMicroWidgetCompat compat, kotlin.jvm.functions.Function0 callback, int action) {
        this.action = action;
        this.compat = compat;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return LoyaltyProductsMicroWidgetCompat.runFirstCallback(this.compat, this.callback);
            case 1:
                return LoyaltyProductsMicroWidgetCompat.runSecondCallback(this.compat, this.callback);
            case 2:
                return LoyaltyProductsMicroWidgetCompat.runThirdCallback(this.compat, this.callback);
            case 3:
                return LoyaltyProductsMicroWidgetCompat.runFourthCallback(this.compat, this.callback);
            default:
                return LoyaltyProductsMicroWidgetCompat.runFifthCallback(this.compat, this.callback);
        }
    }
}
