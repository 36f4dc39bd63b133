/*
 * Dispatches clicks from the card-entry screen to six static handlers on AddCreditCardActivity,
 * picking one by the index fixed when the listener is created. Because each instance carries its
 * own index, one class can serve several views.
 */
package com.bralenor.activities;

import android.view.View;

public final class AddCreditCardClickListener implements View.OnClickListener {
    // Selects which activity handler receives the click.
    public final int caseIndex;
    /**
     * Typed as AddCreditCardActivity, so dispatch needs no cast.
     */
    public final AddCreditCardActivity activity;

    public AddCreditCardClickListener(AddCreditCardActivity outersActivity, int i) {
        this.caseIndex = i;
        this.activity = outersActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                AddCreditCardActivity.onSaveCardClicked(this.activity, view);
                return;
            case 1:
                AddCreditCardActivity.onScanCardClicked(this.activity, view);
                return;
            case 2:
                AddCreditCardActivity.onCvvInfoClicked(this.activity, view);
                return;
            case 3:
                AddCreditCardActivity.onExpirationDateClicked(this.activity, view);
                return;
            case 4:
                AddCreditCardActivity.onBillingZipInfoClicked(this.activity, view);
                return;
            // Index 5 and any value outside 0 to 4 reach the toggle handler.
            default:
                AddCreditCardActivity.onSaveCardToggleClicked(this.activity, view);
                return;
        }
    }
}
