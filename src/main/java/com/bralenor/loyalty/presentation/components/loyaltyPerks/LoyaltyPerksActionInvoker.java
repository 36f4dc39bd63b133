/*
 * Turns a LoyaltyPerksActions instance into a no-argument callback, letting one class serve two
 * perks-section handlers. The selector given at construction picks which LoyaltyPerksSectionKt
 * function receives the actions each time invoke runs.
 */
package com.bralenor.loyalty.presentation.components.loyaltyPerks;

import com.bralenor.loyalty.presentation.data.LoyaltyPerksActions;

import kotlin.jvm.functions.Function0;

public final class LoyaltyPerksActionInvoker implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int callSwitch;
    public final LoyaltyPerksActions actions;

    public LoyaltyPerksActionInvoker(LoyaltyPerksActions loyaltyPerksActions, int callSwitch) {
        this.callSwitch = callSwitch;
        this.actions = loyaltyPerksActions;
    }

    @Override
    public final Object invoke() {
        // 0 maps to onOpenDealsTapped; every other value maps to invokeOpenDeals.
        switch (this.callSwitch) {
            case 0: {
                LoyaltyPerksActions loyaltyPerksActions = actions;
                return LoyaltyPerksSectionKt.onOpenDealsTapped(loyaltyPerksActions);
            }
            default: {
                LoyaltyPerksActions loyaltyPerksActions = actions;
                return LoyaltyPerksSectionKt.invokeOpenDeals(loyaltyPerksActions);
            }
        }
    }
}
