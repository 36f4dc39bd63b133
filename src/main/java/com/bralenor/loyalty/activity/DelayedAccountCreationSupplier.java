/*
 * Exposes four DelayedAccountCreationActivity functions as no-argument Kotlin Function0 values.
 * The index decides which one runs, and its return value goes straight back to the caller.
 */
package com.bralenor.loyalty.activity;

import kotlin.jvm.functions.Function0;

public final class DelayedAccountCreationSupplier implements Function0 {
    // Selects which DelayedAccountCreationActivity function this supplier calls.
    public final int index;
    public final DelayedAccountCreationActivity activity;

    public DelayedAccountCreationSupplier(DelayedAccountCreationActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final Object invoke() {
        // Indexes 0, 1 and 2 are explicit, and 3 or any other value uses
        // getEmgPlaceOrderInfoFromIntent. Index 2 and the default therefore read place-order info
        // from the intent through different methods.
        switch (this.index) {
            case 1:
                return DelayedAccountCreationActivity.handleCancel(activity);
            case 0:
                return DelayedAccountCreationActivity.readEmgPizzaFlag(activity);
            case 2:
                return DelayedAccountCreationActivity.getDelayedPlaceOrderInfoFromIntent(activity);
            default:
                return DelayedAccountCreationActivity.getEmgPlaceOrderInfoFromIntent(activity);
        }
    }
}
