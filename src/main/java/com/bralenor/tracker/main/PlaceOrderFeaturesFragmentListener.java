/*
 * Forwards a p1 callback on a PlaceOrderFeaturesDelegate to the handler for emergency-pizza
 * dialog, loyalty activation or loyalty profile results, chosen by classId.
 */
package com.bralenor.tracker.main;

import android.os.Bundle;

import androidx.fragment.app.p1;

public final class PlaceOrderFeaturesFragmentListener implements p1 {
    public final int classId;
    public final PlaceOrderFeaturesDelegate delegate;

    public PlaceOrderFeaturesFragmentListener(PlaceOrderFeaturesDelegate placeOrderFeaturesDelegate, int classId) {
        this.classId = classId;
        this.delegate = placeOrderFeaturesDelegate;
    }

    @Override // androidx.fragment.app.p1
    public final void f(Bundle bundle, String str) {
        switch (this.classId) {
            case 0:
                PlaceOrderFeaturesDelegate.onEmergencyPizzaDialogResult(this.delegate, str, bundle);
                return;
            case 1:
                PlaceOrderFeaturesDelegate.onActivateLoyaltyResult(this.delegate, str, bundle);
                return;
            default:
                PlaceOrderFeaturesDelegate.onLoyaltyProfileResult(this.delegate, str, bundle);
                return;
        }
    }
}
