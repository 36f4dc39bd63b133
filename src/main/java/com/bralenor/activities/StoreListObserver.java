/*
 * Observes three StoreListActivity streams. Indices 0 and 1 forward kotlin.m events for loaded
 * stores and search results, and any other index forwards a Boolean loading flag.
 */
package com.bralenor.activities;

import androidx.lifecycle.Observer;

public final class StoreListObserver implements Observer {
    // Selects which activity handler receives the change.
    public final int caseIndex;
    public final StoreListActivity activity;

    public StoreListObserver(StoreListActivity outerActivity, int i) {
        this.caseIndex = i;
        this.activity = outerActivity;
    }

    @Override
    public final void onChanged(Object event) {
        // The index fixes the expected event type, so a Boolean stream must use an index other
        // than 0 or 1.
        switch (this.caseIndex) {
            case 0:
                StoreListActivity.onStoresLoadedEvent(this.activity, (kotlin.m) event);
                return;
            case 1:
                StoreListActivity.onStoreSearchEvent(this.activity, (kotlin.m) event);
                return;
            default:
                StoreListActivity.onLoadingStateChanged(this.activity, (Boolean) event);
                return;
        }
    }
}
