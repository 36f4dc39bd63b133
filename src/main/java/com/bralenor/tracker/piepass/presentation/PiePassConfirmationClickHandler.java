/*
 * Gives PiePassConfirmationDialogFragment one listener class for two buttons. Kind 0 sends clicks
 * to onCloseClick and any other kind sends them to onContinueClick, each receiving the fragment
 * and the clicked view.
 */
package com.bralenor.tracker.piepass.presentation;

import android.view.View;

// Routes clicks to the PiePassConfirmationDialogFragment handler selected by kind.
public final class PiePassConfirmationClickHandler implements View.OnClickListener {
    public final int kind;
    public final PiePassConfirmationDialogFragment fragment;

    public PiePassConfirmationClickHandler(PiePassConfirmationDialogFragment piePassConfirmationDialogFragment, int kind) {
        this.kind = kind;
        fragment = piePassConfirmationDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PiePassConfirmationDialogFragment.onCloseClick(fragment, view);
                return;
            // This branch catches every nonzero kind, not only 1.
            default:
                PiePassConfirmationDialogFragment.onContinueClick(fragment, view);
                return;
        }
    }
}
