/*
 * Sends a click on an EmergencyPizzaActivateLoyaltyDialog to its loyalty-terms, close or activate
 * handler, chosen by the integer fixed at construction. The handler gets the dialog and the
 * clicked view.
 */
package com.bralenor.tracker.fragment;

import android.view.View;

public final class EmergencyLoyaltyClickListener implements View.OnClickListener {
    public final int classId;
    public final EmergencyPizzaActivateLoyaltyDialog dialog;

    public EmergencyLoyaltyClickListener(EmergencyPizzaActivateLoyaltyDialog emergencyPizzaActivateLoyaltyDialog, int classId) {
        this.classId = classId;
        this.dialog = emergencyPizzaActivateLoyaltyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                EmergencyPizzaActivateLoyaltyDialog.onLoyaltyTermsClick(this.dialog, view);
                return;
            case 1:
                EmergencyPizzaActivateLoyaltyDialog.onCloseClick(this.dialog, view);
                return;
            // Every id other than 0 and 1, including negative ones, runs activation.
            default:
                EmergencyPizzaActivateLoyaltyDialog.onActivateClick(this.dialog, view);
                return;
        }
    }
}
