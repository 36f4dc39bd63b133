/*
 * Dispatches clicks on the store profile screen's start-order, call and directions controls to
 * static handlers on StoreProfileActivity, chosen by the index fixed at construction.
 */
package com.bralenor.activities;

import android.view.View;

public final class StoreProfileClickListener implements View.OnClickListener {
    // Selects which activity handler receives the click.
    public final int caseIndex;
    /**
     * Passed as the first argument of every handler.
     */
    public final StoreProfileActivity activity;

    public StoreProfileClickListener(StoreProfileActivity outersActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = outersActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                StoreProfileActivity.onStartOrderClicked(this.activity, view);
                return;
            case 1:
                StoreProfileActivity.onCallStoreClicked(this.activity, view);
                return;
            // Index 2, and any value other than 0 and 1, reaches the directions handler.
            default:
                StoreProfileActivity.onDirectionsClicked(this.activity, view);
                return;
        }
    }
}
