/*
 * Wraps another Function0 so that invoking this one hands the wrapped callback to a helper picked
 * at construction, either LoyaltyRewardsSectionKt.invokeCallback or Handshake.a.
 */
package com.bralenor.loyalty.presentation.components.loyaltyRewards;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class LoyaltyRewardsCallbackInvoker implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int callSwitch;
    public final Function0 callback;

    public LoyaltyRewardsCallbackInvoker(Function0 callback, int callSwitch) {
        this.callSwitch = callSwitch;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 reaches the rewards-section helper; all other values take the default
        // branch.
        switch (this.callSwitch) {
            case 0: {
                Function0 callback = this.callback;
                return LoyaltyRewardsSectionKt.invokeCallback(callback);
            }
            default: {
                Function0 callback = this.callback;
                return Handshake.a(callback);
            }
        }
    }
}
