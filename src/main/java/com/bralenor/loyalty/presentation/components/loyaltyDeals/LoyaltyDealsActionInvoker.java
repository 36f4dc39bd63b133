/*
 * Adapts a LoyaltyDealsActions instance to a no-argument Kotlin function so it can be passed where
 * a Function0 callback is expected. The integer chosen at construction picks which of two
 * LoyaltyDealsSectionKt helpers receives the actions when invoke runs.
 */
package com.bralenor.loyalty.presentation.components.loyaltyDeals;

import com.bralenor.loyalty.presentation.data.LoyaltyDealsActions;

import kotlin.jvm.functions.Function0;

public final class LoyaltyDealsActionInvoker implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int callSwitch;
    public final LoyaltyDealsActions actions;

    public LoyaltyDealsActionInvoker(LoyaltyDealsActions loyaltyDealsActions, int callSwitch) {
        this.callSwitch = callSwitch;
        this.actions = loyaltyDealsActions;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects invokeOpenDeals; every other value, negative ones included, falls through
        // to invokeOpenDealsAction.
        switch (this.callSwitch) {
            case 0: {
                LoyaltyDealsActions loyaltyDealsActions = actions;
                return LoyaltyDealsSectionKt.invokeOpenDeals(loyaltyDealsActions);
            }
            default: {
                LoyaltyDealsActions loyaltyDealsActions = actions;
                return LoyaltyDealsSectionKt.invokeOpenDealsAction(loyaltyDealsActions);
            }
        }
    }
}
