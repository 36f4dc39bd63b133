/*
 * Routes clicks on StoreListActivity's search, use-location and address-entry controls to static
 * handlers, chosen by the construction-time index.
 */
package com.bralenor.activities;

import android.view.View;

public final class StoreListClickListener implements View.OnClickListener {
    // Selects which activity handler receives the click.
    public final int caseIndex;
    /**
     * Handed to each handler as its first argument, together with the clicked view.
     */
    public final StoreListActivity activity;

    public StoreListClickListener(StoreListActivity outersActivity, int i) {
        this.caseIndex = i;
        this.activity = outersActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                StoreListActivity.onSearchClicked(this.activity, view);
                return;
            case 1:
                StoreListActivity.onUseLocationClicked(this.activity, view);
                return;
            // Index 2, and all values outside 0 and 1, reach the address-entry handler.
            default:
                StoreListActivity.onAddressEntryClicked(this.activity, view);
                return;
        }
    }
}
