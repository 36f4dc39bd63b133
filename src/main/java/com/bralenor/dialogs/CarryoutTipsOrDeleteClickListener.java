/*
 * Routes clicks to a handler on one of two fragment types, picked by the kind fixed at
 * construction.
 */
package com.bralenor.dialogs;

import android.view.View;

import androidx.fragment.app.v;

public final class CarryoutTipsOrDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final v fragment;

    public CarryoutTipsOrDeleteClickListener(v fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 casts fragment to CarryoutTipsInfoDialog and any other kind casts it to
        // DeleteDialogFragment, so kind and fragment must match or the click throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                CarryoutTipsInfoDialog.dismissOnClick((CarryoutTipsInfoDialog) this.fragment, view);
                return;
            default:
                DeleteDialogFragment.onDeleteClick((DeleteDialogFragment) this.fragment, view);
                return;
        }
    }
}
