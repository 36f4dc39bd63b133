/*
 * Routes a View click to one of two LoyaltyProductsInfoDialog handlers, passing the stored dialog
 * and the clicked view.
 */
package com.bralenor.loyalty.view;

import android.view.View;

// Forwards clicks to the LoyaltyProductsInfoDialog handler selected by action.
public final class LoyaltyProductsInfoClickListener implements View.OnClickListener {

    /**
     * Only 0 selects the first handler; every other value, not just 1, falls to the second.
     */
    public final int action;

    public final LoyaltyProductsInfoDialog dialog;

    public LoyaltyProductsInfoClickListener(LoyaltyProductsInfoDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoyaltyProductsInfoDialog.onFirstClick(this.dialog, view);
                return;
            default:
                LoyaltyProductsInfoDialog.onSecondClick(this.dialog, view);
                return;
        }
    }
}
