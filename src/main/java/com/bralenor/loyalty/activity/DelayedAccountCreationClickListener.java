/*
 * Sends clicks on DelayedAccountCreationActivity views to one of two static handlers: the terms
 * URL handler for index 0 and the loyalty terms handler for anything else.
 */
package com.bralenor.loyalty.activity;

import android.view.View;

public final class DelayedAccountCreationClickListener implements View.OnClickListener {
    // Selects which DelayedAccountCreationActivity click handler this listener forwards to.
    public final int index;
    public final DelayedAccountCreationActivity activity;

    public DelayedAccountCreationClickListener(DelayedAccountCreationActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        // Because default catches every non-zero index, a listener built with a wrong index still
        // reaches onLoyaltyTcClicked rather than doing nothing.
        switch (this.index) {
            case 0:
                DelayedAccountCreationActivity.onTermsUrlClicked(activity, view);
                return;
            default:
                DelayedAccountCreationActivity.onLoyaltyTcClicked(activity, view);
                return;
        }
    }
}
