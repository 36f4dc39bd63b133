/*
 * Forwards clicks to a TrackerInfoViewListener through TrackerDtmInfoView's static handlers: kind
 * 0 calls onSignalClick and any other kind calls onCallDriverClick. Only the listener is captured,
 * not the view.
 */
package com.bralenor.tracker.views;

import android.view.View;

// Routes clicks to the TrackerDtmInfoView handler selected by kind.
public final class TrackerDtmInfoClickHandler implements View.OnClickListener {
    public final int kind;
    public final TrackerDtmInfoView.TrackerInfoViewListener listener;

    public TrackerDtmInfoClickHandler(TrackerDtmInfoView.TrackerInfoViewListener trackerInfoViewListener, int i) {
        kind = i;
        listener = trackerInfoViewListener;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TrackerDtmInfoView.onSignalClick(listener, view);
                return;
            default:
                TrackerDtmInfoView.onCallDriverClick(listener, view);
                return;
        }
    }
}
