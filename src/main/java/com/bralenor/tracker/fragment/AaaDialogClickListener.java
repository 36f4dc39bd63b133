/*
 * Sends a click to one of six static handlers on AaaDialogFragment, chosen by the integer fixed at
 * construction, so one listener type can serve the error, flow and claim buttons. Each handler
 * gets the fragment and the clicked view, and the listener holds no other state.
 */
package com.bralenor.tracker.fragment;

import android.view.View;

public final class AaaDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final AaaDialogFragment fragment;

    public AaaDialogClickListener(AaaDialogFragment aaaDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = aaaDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                AaaDialogFragment.onErrorCloseClick(this.fragment, view);
                return;
            case 1:
                AaaDialogFragment.onTryAgainClick(this.fragment, view);
                return;
            case 2:
                AaaDialogFragment.onGetCodeClick(this.fragment, view);
                return;
            case 3:
                AaaDialogFragment.onFlowCloseClick(this.fragment, view);
                return;
            case 4:
                AaaDialogFragment.onClaimGotItClick(this.fragment, view);
                return;
            // Any id other than 0 to 4, including negative ones, falls through to the claim-close
            // handler.
            default:
                AaaDialogFragment.onClaimCloseClick(this.fragment, view);
                return;
        }
    }
}
