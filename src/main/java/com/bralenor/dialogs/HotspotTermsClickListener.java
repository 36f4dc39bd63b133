/*
 * Routes clicks on HotspotTermsDialogFragment to its accept, decline or close handler, passing the
 * clicked view along; the kind fixed at construction picks which.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class HotspotTermsClickListener implements View.OnClickListener {
    public final int kind;
    public final HotspotTermsDialogFragment fragment;

    public HotspotTermsClickListener(HotspotTermsDialogFragment hotspotTermsDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = hotspotTermsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 accepts, 1 declines, and every other value, including negatives, closes.
        switch (this.kind) {
            case 0:
                HotspotTermsDialogFragment.onAcceptTermsClick(this.fragment, view);
                return;
            case 1:
                HotspotTermsDialogFragment.onDeclineTermsClick(this.fragment, view);
                return;
            default:
                HotspotTermsDialogFragment.onCloseTermsClick(this.fragment, view);
                return;
        }
    }
}
