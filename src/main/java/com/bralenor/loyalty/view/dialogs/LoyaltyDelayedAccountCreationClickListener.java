/*
 * Routes a View click to one of three handlers on LoyaltyDelayedAccountCreationDialogFragment,
 * passing the stored fragment and the clicked view. The action, set once in the constructor,
 * decides which handler runs.
 */
package com.bralenor.loyalty.view.dialogs;

import android.view.View;

// Forwards clicks to the LoyaltyDelayedAccountCreationDialogFragment handler selected by action.
public final class LoyaltyDelayedAccountCreationClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select the first and second handlers; any other value, for example 2 or 7, selects
     * the third.
     */
    public final int action;

    public final LoyaltyDelayedAccountCreationDialogFragment fragment;

    public LoyaltyDelayedAccountCreationClickListener(LoyaltyDelayedAccountCreationDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoyaltyDelayedAccountCreationDialogFragment.onFirstClick(this.fragment, view);
                return;
            case 1:
                LoyaltyDelayedAccountCreationDialogFragment.onSecondClick(this.fragment, view);
                return;
            default:
                LoyaltyDelayedAccountCreationDialogFragment.onThirdClick(this.fragment, view);
                return;
        }
    }
}
