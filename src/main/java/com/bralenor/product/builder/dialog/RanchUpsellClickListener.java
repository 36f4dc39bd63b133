/*
 * A click listener for the two buttons of RanchUpsellDialog. type selects which static handler
 * receives the dialog and the view.
 */
package com.bralenor.product.builder.dialog;

import android.view.View;

public final class RanchUpsellClickListener implements View.OnClickListener {
    public final RanchUpsellDialog dialog;
    public final int type;

    public RanchUpsellClickListener(RanchUpsellDialog ranchUpsellDialog, int i) {
        this.type = i;
        this.dialog = ranchUpsellDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 counts as yes; any other value is handled as no.
        switch (this.type) {
            case 0:
                RanchUpsellDialog.onYesClick(this.dialog, view);
                return;
            default:
                RanchUpsellDialog.onNoClick(this.dialog, view);
                return;
        }
    }
}
