/*
 * Sends a click on a GpsOptInFragment to one of four static handlers: terms dialog, minutes sheet,
 * minutes button or register, chosen by the fixed classId and given the fragment and the view.
 */
package com.bralenor.tracker.fragment;

import android.view.View;

public final class GpsOptInClickListener implements View.OnClickListener {
    public final int classId;
    public final GpsOptInFragment fragment;

    public GpsOptInClickListener(GpsOptInFragment gpsOptInFragment, int classId) {
        this.classId = classId;
        this.fragment = gpsOptInFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                GpsOptInFragment.showTermsDialog(this.fragment, view);
                return;
            case 1:
                GpsOptInFragment.openMinutesSheet(this.fragment, view);
                return;
            case 2:
                GpsOptInFragment.onMinutesButtonClick(this.fragment, view);
                return;
            // Every id past 2, and any negative id, runs registration.
            default:
                GpsOptInFragment.onRegisterClick(this.fragment, view);
                return;
        }
    }
}
