/*
 * Wraps five no-argument callbacks in one Function0: index selects the target method and the
 * captured target is passed to it. Indexes 0 to 3 require a LoyaltyDealsCardAction, and any other
 * index casts target to LoyaltyDropsCardData and returns cardTitle's result.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops;

import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction;

import kotlin.jvm.functions.Function0;

public final class DropsActionThunk implements Function0 {
    public final int index;
    public final Object target;

    public DropsActionThunk(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return LoyaltyDropsCardKt.cardClickAction((LoyaltyDealsCardAction) target);
            case 1: return LoyaltyDropsCardKt.onDismissAction((LoyaltyDealsCardAction) target);
            case 2: return LoyaltyDropsCardKt.onPrimaryAction((LoyaltyDealsCardAction) target);
            case 3: return LoyaltyDropsCardKt.onSecondaryAction((LoyaltyDealsCardAction) target);
            default: return LoyaltyDropsCardKt.cardTitle((LoyaltyDropsCardData) target);
        }
    }
}
