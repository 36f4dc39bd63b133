/*
 * Observes StoreProfileActivity data: index 0 forwards a loaded StoreProfile, and any other index
 * forwards a kotlin.m event.
 */
package com.bralenor.activities;

import androidx.lifecycle.Observer;

import com.bralenor.ecommerce.order.models.store.StoreProfile;

public final class StoreProfileObserver implements Observer {
    // Selects which activity handler receives the change.
    public final int caseIndex;
    public final StoreProfileActivity activity;

    public StoreProfileObserver(StoreProfileActivity outersActivity, int i) {
        this.caseIndex = i;
        this.activity = outersActivity;
    }

    @Override
    public final void onChanged(Object event) {
        // An instance built with index 0 must only observe StoreProfile values; otherwise the cast
        // throws ClassCastException before the handler runs.
        switch (this.caseIndex) {
            case 0:
                StoreProfileActivity.onStoreProfileLoaded(this.activity, (StoreProfile) event);
                return;
            default:
                StoreProfileActivity.onStoreProfileEvent(this.activity, (kotlin.m) event);
                return;
        }
    }
}
