/*
 * Dispatches a click to the primary or secondary button handler of DucDialogFragment, handing over
 * the fragment and the Bundle captured when the listener was built.
 */
package com.bralenor.storecheckin.duc.dialogs;

import android.os.Bundle;
import android.view.View;

public final class DucDialogClickListener implements View.OnClickListener {

    // Selects which dialog handler this listener forwards to.
    public final int kind;

    public final DucDialogFragment fragment;

    /**
     * Captured at construction and passed to whichever handler runs, so each click on this
     * listener sees the same Bundle reference.
     */
    public final Bundle bundle;

    public DucDialogClickListener(DucDialogFragment fragment, Bundle bundle, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DucDialogFragment.onPrimaryButtonClicked(this.fragment, this.bundle, view);
                break;
            // Any kind except 0 selects the secondary handler.
            default:
                DucDialogFragment.onSecondaryButtonClicked(this.fragment, this.bundle, view);
                break;
        }
    }
}
