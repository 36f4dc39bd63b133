/*
 * Routes a click to one of two static TrackerDucFragment methods, passing the fragment, the
 * TrackerDucViewModel captured at construction and the clicked view; kind 0 calls
 * checkInAsPickupWindow and any other kind onImHereClicked.
 */
package com.bralenor.storecheckin.duc.fragments;

import android.view.View;

public final class TrackerDucFragmentClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    public final int kind;

    public final TrackerDucFragment fragment;

    /**
     * Final and captured once, so every click on this listener passes this same
     * TrackerDucViewModel reference.
     */
    public final TrackerDucViewModel viewModel;

    public TrackerDucFragmentClickListener(TrackerDucFragment fragment, TrackerDucViewModel trackerDucViewModel, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.viewModel = trackerDucViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TrackerDucFragment.checkInAsPickupWindow(this.fragment, this.viewModel, view);
                break;
            default:
                TrackerDucFragment.onImHereClicked(this.fragment, this.viewModel, view);
                break;
        }
    }
}
