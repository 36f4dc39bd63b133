/*
 * Adapts a state object to one of two DigitalWalletActivity handlers as a one-argument function.
 * The stored activity is passed along with the state.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState;
import com.bralenor.digitalwallet.model.state.DigitalWalletState;

import kotlin.jvm.functions.Function1;

public final class ActivityStateHandler
implements Function1 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final DigitalWalletActivity activity;

    public ActivityStateHandler(DigitalWalletActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 leaves the switch and treats the argument as loyalty state. Any other kind treats
        // it as wallet state, so a state of the wrong type fails with ClassCastException at the
        // cast.
        switch (this.kind) {
            default: {
                return DigitalWalletActivity.onWalletStateChanged((DigitalWalletActivity)this.activity, (DigitalWalletState)object);
            }
            case 0: 
        }
        return DigitalWalletActivity.onLoyaltyStateChanged((DigitalWalletActivity)this.activity, (DigitalWalletLoyaltyState)object);
    }
}
