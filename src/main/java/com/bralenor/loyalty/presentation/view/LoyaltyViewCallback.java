/*
 * Adapts seven single-argument handlers that share one captured Function1 into a Function1 of
 * their own. Variants 1 to 6 cast the argument to String and pass it first, with the captured
 * function second. Variant 0 instead takes a k0 and passes the captured function first.
 */
package com.bralenor.loyalty.presentation.view;

import androidx.compose.runtime.k0;

import kotlin.jvm.functions.Function1;

public final class LoyaltyViewCallback implements Function1 {
    // Selects which body invoke() runs.
    public final int variant;
    public final Function1 callback;

    public LoyaltyViewCallback(Function1 l, int i) {
        this.variant = i;
        this.callback = l;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0 -> {

                return LoyaltyViewKt.registerObserver(this.callback, (k0) obj);
            }
            case 1 -> {
                return LoyaltyViewKt.onAddDealClick((String) obj, this.callback);
            }
            case 2 -> {
                return LoyaltyViewKt.onRemoveDealClick((String) obj, this.callback);
            }
            case 3 -> {
                return LoyaltyViewKt.onDealMoreInfoClick((String) obj, this.callback);
            }
            case 4 -> {
                return LoyaltyViewKt.onRedeemRewardClick((String) obj, this.callback);
            }
            case 5 -> {
                return LoyaltyViewKt.onRewardMoreInfoClick((String) obj, this.callback);
            }
            // Variant 6, and any value above 5 or below 0, falls through to the remove-reward
            // handler.
            default -> {

                return LoyaltyViewKt.onRemoveRewardClick((String) obj, this.callback);
            }
        }
    }
}
