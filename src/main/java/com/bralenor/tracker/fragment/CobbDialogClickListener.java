/*
 * Sends a click to one of six static handlers on CobbDialogFragment, chosen by the integer fixed
 * at construction, so one listener type can serve the error, flow and claim buttons. Each handler
 * gets the fragment and the clicked view, and nothing else is stored.
 */
package com.bralenor.tracker.fragment;

import android.view.View;

public final class CobbDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final CobbDialogFragment fragment;

    public CobbDialogClickListener(CobbDialogFragment cobbDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = cobbDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                CobbDialogFragment.onErrorCloseClick(this.fragment, view);
                return;
            case 1:
                CobbDialogFragment.onErrorTryAgainClick(this.fragment, view);
                return;
            case 2:
                CobbDialogFragment.onFlowGetCodeClick(this.fragment, view);
                return;
            case 3:
                CobbDialogFragment.onFlowCloseClick(this.fragment, view);
                return;
            case 4:
                CobbDialogFragment.onClaimGotItClick(this.fragment, view);
                return;
            // Any id other than 0 to 4, including negative ones, falls through to the claim-close
            // handler.
            default:
                CobbDialogFragment.onClaimCloseClick(this.fragment, view);
                return;
        }
    }
}
