/*
 * Defers two LoyaltyViewDelegate lookups behind Function0. Id 0 calls lookupLoyaltyHelper and any
 * other id calls lookupLoyaltyWidgetView, returning whatever that call gives on every invoke.
 */
package com.bralenor.cart;

import kotlin.jvm.functions.Function0;

public final class LoyaltyViewSupplier implements Function0 {
    public final int $id;
    public final LoyaltyViewDelegate $receiver;

    public LoyaltyViewSupplier(LoyaltyViewDelegate loyaltyViewDelegate, int i10) {
        this.$id = i10;
        this.$receiver = loyaltyViewDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return LoyaltyViewDelegate.lookupLoyaltyHelper(this.$receiver);
            default:
                return LoyaltyViewDelegate.lookupLoyaltyWidgetView(this.$receiver);
        }
    }
}
