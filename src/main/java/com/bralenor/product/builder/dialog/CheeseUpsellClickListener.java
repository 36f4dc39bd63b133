/*
 * A click listener for the two buttons of CheeseUpsellDialog. The field type chooses which static
 * handler receives the dialog and the clicked view.
 */
package com.bralenor.product.builder.dialog;

import android.view.View;

public final class CheeseUpsellClickListener implements View.OnClickListener {
    public final CheeseUpsellDialog dialog;
    public final int type;

    public CheeseUpsellClickListener(CheeseUpsellDialog cheeseUpsellDialog, int i) {
        this.type = i;
        this.dialog = cheeseUpsellDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 is the yes button. Any other value is treated as no thanks.
        switch (this.type) {
            case 0:
                CheeseUpsellDialog.onYesClick(this.dialog, view);
                return;
            default:
                CheeseUpsellDialog.onNoThanksClick(this.dialog, view);
                return;
        }
    }
}
