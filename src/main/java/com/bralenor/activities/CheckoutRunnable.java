/*
 * Packages one of three CheckoutActivity actions as a Runnable so it can run later, with the
 * action selected by the index passed at construction.
 */
package com.bralenor.activities;

public final class CheckoutRunnable implements Runnable {
    // Selects which activity action this runnable invokes.
    public final int caseIndex;
    public final CheckoutActivity activity;

    public CheckoutRunnable(CheckoutActivity outersActivity, int i) {
        this.caseIndex = i;
        this.activity = outersActivity;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                CheckoutActivity.runRefreshAndValidateGiftCardAmount(this.activity);
                return;
            case 1:
                CheckoutActivity.dispatchDefaultPreviousPaymentAb(this.activity);
                return;
            default:
                // Any index other than 0 or 1 just hides the loading indicator, calling the
                // instance method directly.
                this.activity.hideLoading();
                return;
        }
    }
}
