/*
 * Maps a click to one of seven handlers for TrackerDCD2MGFragment by kind: 0 to 4 call static
 * methods on the fragment class itself, while 5 and the default call static methods on
 * TrackerDCD2MGFragment$handleCustomerStillWaitingTps$1 with the same fragment.
 */
package com.bralenor.storecheckin.duc.fragments;

import android.view.View;

public final class TrackerDcd2mgClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    public final int kind;

    public final TrackerDCD2MGFragment fragment;

    public TrackerDcd2mgClickListener(TrackerDCD2MGFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TrackerDCD2MGFragment.onPuwButtonClicked(this.fragment, view);
                break;
            case 1:
                TrackerDCD2MGFragment.onImHereClicked(this.fragment, view);
                break;
            case 2:
                // Kinds 2, 3 and 4 reach three separate store-call handlers, so each call button
                // needs its own listener instance with its own kind.
                TrackerDCD2MGFragment.onFirstStoreCallClicked(this.fragment, view);
                break;
            case 3:
                TrackerDCD2MGFragment.onSecondStoreCallClicked(this.fragment, view);
                break;
            case 4:
                TrackerDCD2MGFragment.onThirdStoreCallClicked(this.fragment, view);
                break;
            case 5:
                TrackerDCD2MGFragment$handleCustomerStillWaitingTps$1.onYesNotifyClicked(this.fragment, view);
                break;
            // Reached by kind 6 and by any value outside 0 to 5.
            default:
                TrackerDCD2MGFragment$handleCustomerStillWaitingTps$1.onNoNotifyClicked(this.fragment, view);
                break;
        }
    }
}
