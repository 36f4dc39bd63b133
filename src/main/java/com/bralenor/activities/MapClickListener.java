/*
 * Dispatches clicks on MapActivity controls to the recenter, confirm-location or close handler,
 * selected by the index passed at construction.
 */
package com.bralenor.activities;

import android.view.View;

public final class MapClickListener implements View.OnClickListener {
    // Selects which activity handler receives the click.
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument of each static handler.
     */
    public final MapActivity activity;

    public MapClickListener(MapActivity mapActivity, int i) {
        this.caseIndex = i;
        this.activity = mapActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                MapActivity.onRecenterClicked(this.activity, view);
                return;
            case 1:
                MapActivity.onConfirmLocationClicked(this.activity, view);
                return;
            // Index 2, and every value other than 0 and 1, reaches the close handler.
            default:
                MapActivity.onCloseClicked(this.activity, view);
                return;
        }
    }
}
