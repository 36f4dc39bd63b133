/*
 * Defers rendering of a reward tag on a loyalty item tile until Compose calls the function with a
 * Composer and an Integer. The captured modifier, tags, changed and defaults values travel
 * unchanged to one of two LoyaltyItemTileKt entries, chosen by the selector.
 */
package com.bralenor.loyalty.presentation.components.loyaltyItemTile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.loyalty.domain.models.LoyaltyRewardTags;

import kotlin.jvm.functions.Function2;

public final class LoyaltyItemTileContentInvoker implements Function2 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int callSwitch;
    public final int changed;
    /**
     * Kept separate from changed and passed right after it, so the two integers must not be
     * swapped when constructing an instance.
     */
    public final int defaults;
    public final Modifier modifier;
    public final LoyaltyRewardTags tags;

    public LoyaltyItemTileContentInvoker(Modifier modifier, LoyaltyRewardTags loyaltyRewardTags, int changed, int defaults, int callSwitch) {
        this.callSwitch = callSwitch;
        this.modifier = modifier;
        this.tags = loyaltyRewardTags;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Selector 0 calls newTagEntry; any other value calls newTagWithTagEntry with the same six
        // arguments, the last two coming from invoke.
        switch (this.callSwitch) {
            case 0: {
                Modifier modifier = this.modifier;
                LoyaltyRewardTags loyaltyRewardTags = this.tags;
                int changed = this.changed;
                int defaults = this.defaults;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                return LoyaltyItemTileKt.newTagEntry(modifier, loyaltyRewardTags, changed, defaults, composer, intValue);
            }
            default: {
                Modifier modifier = this.modifier;
                LoyaltyRewardTags loyaltyRewardTags = this.tags;
                int changed = this.changed;
                int defaults = this.defaults;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                return LoyaltyItemTileKt.newTagWithTagEntry(modifier, loyaltyRewardTags, changed, defaults, composer, intValue);
            }
        }
    }
}
