/*
 * Routes a View click to one of two LoyaltyAutoEnrolledDialog handlers, handing over the stored
 * dialog together with the view that was clicked.
 */
package com.bralenor.loyalty.view.dialogs;

import android.view.View;

// Forwards clicks to the LoyaltyAutoEnrolledDialog handler selected by action.
public final class LoyaltyAutoEnrolledClickListener implements View.OnClickListener {

    /**
     * Only 0 picks the first handler; any other value picks the second.
     */
    public final int action;

    public final LoyaltyAutoEnrolledDialog dialog;

    public LoyaltyAutoEnrolledClickListener(LoyaltyAutoEnrolledDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoyaltyAutoEnrolledDialog.onFirstClick(this.dialog, view);
                return;
            default:
                LoyaltyAutoEnrolledDialog.onSecondClick(this.dialog, view);
                return;
        }
    }
}
