/*
 * Captures two strings, a b1 value, a one-argument callback and a changed value so that a terms
 * bottom sheet can be rendered later through a Function2 taking a Composer and an Integer. The
 * selector decides whether LoyaltyDealsSectionKt or LoyaltyPerksSectionKt draws the sheet. Both
 * receive the same arguments in the same order.
 */
package com.bralenor.loyalty.presentation.components.loyaltyDeals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyDealsSectionContentInvoker implements Function2 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int callSwitch;
    public final b1 state;
    public final String firstText;
    public final Function1 callback;
    public final String secondText;
    /**
     * Forwarded as the fifth argument, after the callback and before the Composer passed to
     * invoke.
     */
    public final int changed;

    public LoyaltyDealsSectionContentInvoker(String firstText, String secondText, b1 state, Function1 callback, int changed, int callSwitch) {
        this.callSwitch = callSwitch;
        this.state = state;
        this.firstText = firstText;
        this.callback = callback;
        this.secondText = secondText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Selector 0 uses the deals-section sheet and any other value uses the perks-section
        // sheet. The captured fields are copied to locals and arg2 is unboxed, which throws
        // NullPointerException if it is null.
        switch (this.callSwitch) {
            case 0: {
                b1 state = this.state;
                String firstText = this.firstText;
                Function1 callback = this.callback;
                String secondText = this.secondText;
                int changed = this.changed;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                return LoyaltyDealsSectionKt.invokeTermsBottomSheet(firstText, secondText, state, callback, changed, composer, intValue);
            }
            default: {
                b1 state = this.state;
                String firstText = this.firstText;
                Function1 callback = this.callback;
                String secondText = this.secondText;
                int changed = this.changed;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                return LoyaltyPerksSectionKt.recomposeTermsBottomSheet(firstText, secondText, state, callback, changed, composer, intValue);
            }
        }
    }
}
