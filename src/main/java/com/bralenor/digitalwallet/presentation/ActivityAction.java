/*
 * Wraps a call to one of three static DigitalWalletActivity actions as a no-argument function. The
 * kind picks the action, and the stored activity is passed to it.
 */
package com.bralenor.digitalwallet.presentation;

public final class ActivityAction
implements kotlin.jvm.functions.Function0 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final DigitalWalletActivity activity;

    public ActivityAction(DigitalWalletActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 1 claims loyalty points. Kind 0 leaves the switch and opens the pizza profile
        // below. Any other value, including negatives, builds the binding.
        switch (this.kind) {
            default: {
                return DigitalWalletActivity.createBinding((DigitalWalletActivity)this.activity);
            }
            case 1: {
                return DigitalWalletActivity.claimLoyaltyPointsAction((DigitalWalletActivity)this.activity);
            }
            case 0: 
        }
        return DigitalWalletActivity.openPizzaProfileScreenAction((DigitalWalletActivity)this.activity);
    }
}
