/*
 * Runs one of three deferred actions, each with two captured values whose types depend on kind.
 * The pairs are an activity with an auth-required redeem error, a view model with a session, or a
 * view model with wallet analytics.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.MobileAppSession;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics;
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletLoyaltyRedeemError;

public final class LoyaltyRedeemAction
implements kotlin.jvm.functions.Function0 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * Owner and argument are stored untyped and cast only in invoke. A kind paired with values of
     * the wrong types therefore fails when run, not when built.
     */
    public LoyaltyRedeemAction(int n, Object object, Object object2) {
        this.kind = n;
        this.owner = object;
        this.argument = object2;
    }

    @Override
    public final Object invoke() {
        // Kind 1 shows loyalty terms. Kind 0 leaves the switch to track the join-now action. Any
        // other kind redeems after authentication.
        switch (this.kind) {
            default: {
                return DigitalWalletActivity.redeemLoyaltyAfterAuth((DigitalWalletActivity)this.owner, (DigitalWalletLoyaltyRedeemError.CustomerAuthRequired)this.argument);
            }
            case 1: {
                return DigitalWalletViewModel$fetchLoyaltyProducts$2.showLoyaltyTerms((DigitalWalletViewModel)this.owner, (MobileAppSession)this.argument);
            }
            case 0: 
        }
        return DigitalWalletViewModel$fetchLoyaltyProducts$2.trackJoinNow((DigitalWalletViewModel)this.owner, (DigitalWalletAnalytics)this.argument);
    }
}
