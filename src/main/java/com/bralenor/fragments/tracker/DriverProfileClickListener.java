/*
 * Routes a click to one of two static handlers on DriverProfileDialogFragment, chosen by the index
 * given at construction, so a single listener class can serve both handlers.
 */
package com.bralenor.fragments.tracker;

import android.view.View;

public final class DriverProfileClickListener implements View.OnClickListener {
    public final int switchIndex;

    public final DriverProfileDialogFragment fragment;
    public DriverProfileClickListener(DriverProfileDialogFragment fragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.switchIndex) {
            case 0:
                DriverProfileDialogFragment.onFirstButtonClick(this.fragment, view);
                break;
            // Any index other than 0, not just 1, goes to the second handler.
            default:
                DriverProfileDialogFragment.onSecondButtonClick(this.fragment, view);
                break;
        }
    }
}
