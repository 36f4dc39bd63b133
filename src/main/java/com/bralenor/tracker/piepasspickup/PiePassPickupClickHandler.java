/*
 * Wraps a PiePassPickupDialogFragment in a click listener for its two buttons. Kind 0 reaches
 * onPrimaryButtonClick and every other value reaches onSecondaryButtonClick, each receiving the
 * fragment and the clicked view.
 */
package com.bralenor.tracker.piepasspickup;

import android.view.View;

// Routes clicks to the PiePassPickupDialogFragment handler selected by kind.
public final class PiePassPickupClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; a value other than 0 always means the secondary button.
     */
    public final int kind;
    public final PiePassPickupDialogFragment fragment;

    public PiePassPickupClickHandler(PiePassPickupDialogFragment piePassPickupDialogFragment, int kind) {
        this.kind = kind;
        fragment = piePassPickupDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PiePassPickupDialogFragment.onPrimaryButtonClick(fragment, view);
                return;
            default:
                PiePassPickupDialogFragment.onSecondaryButtonClick(fragment, view);
                return;
        }
    }
}
