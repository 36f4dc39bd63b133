/*
 * Routes one View click to one of four handlers on LoyaltyJoinInfoDialog, passing the stored
 * dialog and the clicked view. The action fixed at construction decides which handler runs.
 */
package com.bralenor.loyalty.view;

import android.view.View;

// Forwards clicks to the LoyaltyJoinInfoDialog handler selected by action.
public final class LoyaltyJoinInfoClickListener implements View.OnClickListener {

    /**
     * 0 to 2 pick the first three handlers; any other value, including a negative one, picks the
     * fourth.
     */
    public final int action;

    public final LoyaltyJoinInfoDialog dialog;

    public LoyaltyJoinInfoClickListener(LoyaltyJoinInfoDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoyaltyJoinInfoDialog.onFirstClick(this.dialog, view);
                return;
            case 1:
                LoyaltyJoinInfoDialog.onSecondClick(this.dialog, view);
                return;
            case 2:
                LoyaltyJoinInfoDialog.onThirdClick(this.dialog, view);
                return;
            default:
                LoyaltyJoinInfoDialog.onFourthClick(this.dialog, view);
                return;
        }
    }
}
