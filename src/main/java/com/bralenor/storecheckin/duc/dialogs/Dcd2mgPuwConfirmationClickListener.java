/*
 * Forwards a click to one of three static handlers on Dcd2mgPuwConfirmationDialogFragment, picked
 * by the kind value set once in the constructor; the fragment and the clicked view are passed
 * through unchanged.
 */
package com.bralenor.storecheckin.duc.dialogs;

import android.view.View;

public final class Dcd2mgPuwConfirmationClickListener implements View.OnClickListener {

    // Selects which dialog handler this listener forwards to.
    public final int kind;

    public final Dcd2mgPuwConfirmationDialogFragment fragment;

    public Dcd2mgPuwConfirmationClickListener(Dcd2mgPuwConfirmationDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dcd2mgPuwConfirmationDialogFragment.onCloseClicked(this.fragment, view);
                break;
            case 1:
                Dcd2mgPuwConfirmationDialogFragment.onConfirmClicked(this.fragment, view);
                break;
            // Every kind other than 0 and 1 lands here, so kind 2 or any stray value reaches
            // onCancelClicked.
            default:
                Dcd2mgPuwConfirmationDialogFragment.onCancelClicked(this.fragment, view);
                break;
        }
    }
}
