/*
 * Handles both buttons of a rate-app SimpleAlertDialog with one object, so a single instance is
 * registered for both listener roles. Neutral maps to remind and positive maps to accept, each
 * through a static RateAppDelegate method.
 */
package com.bralenor.tracker.main;

import com.bralenor.dialogs.SimpleAlertDialog;

public final class RateAppDialogListener implements SimpleAlertDialog.PositiveButtonListener, SimpleAlertDialog.NeutralButtonListener {
    public final RateAppDelegate delegate;

    public RateAppDialogListener(RateAppDelegate rateAppDelegate) {
        this.delegate = rateAppDelegate;
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.NeutralButtonListener
    public void onAlertNeutralButtonClicked() {
        RateAppDelegate.onRemindClicked(this.delegate);
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.PositiveButtonListener
    public void onAlertPositiveButtonClicked() {
        RateAppDelegate.onAcceptClicked(this.delegate);
    }
}
