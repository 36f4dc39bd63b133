/*
 * Sends a click on an EmergencyPizzaDialogFragment to its close, dismiss or go-to-wallet handler,
 * chosen by the fixed classId. The handler gets the fragment and the clicked view.
 */
package com.bralenor.tracker.fragment;

import android.view.View;

public final class EmergencyPizzaClickListener implements View.OnClickListener {
    public final int classId;
    public final EmergencyPizzaDialogFragment fragment;

    public EmergencyPizzaClickListener(EmergencyPizzaDialogFragment emergencyPizzaDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = emergencyPizzaDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                EmergencyPizzaDialogFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                EmergencyPizzaDialogFragment.onDismissClick(this.fragment, view);
                return;
            // Every id past 1, and any negative id, leads to the wallet.
            default:
                EmergencyPizzaDialogFragment.onGoToWalletClick(this.fragment, view);
                return;
        }
    }
}
