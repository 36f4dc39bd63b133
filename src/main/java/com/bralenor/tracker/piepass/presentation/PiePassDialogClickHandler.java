/*
 * Binds a PiePassDialogFragment and a PiePassDialogType into one click listener, so each click
 * passes along which dialog variant it came from. Kind 0 goes to onOkClick and any other value
 * goes to onCloseClick.
 */
package com.bralenor.tracker.piepass.presentation;

import android.view.View;

// Routes clicks to the PiePassDialogFragment handler selected by kind.
public final class PiePassDialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final PiePassDialogFragment fragment;
    /**
     * Passed unchanged to both handlers along with the fragment.
     */
    public final PiePassDialogType dialogType;

    public PiePassDialogClickHandler(PiePassDialogFragment piePassDialogFragment, PiePassDialogType piePassDialogType, int kind) {
        this.kind = kind;
        fragment = piePassDialogFragment;
        dialogType = piePassDialogType;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PiePassDialogFragment.onOkClick(fragment, dialogType, view);
                return;
            default:
                PiePassDialogFragment.onCloseClick(fragment, dialogType, view);
                return;
        }
    }
}
