/*
 * A click listener for the three actions of PizzaUpsellDialog. The field type chooses which static
 * handler receives the dialog and the clicked view.
 */
package com.bralenor.product.builder.dialog;

import android.view.View;

public final class PizzaUpsellClickListener implements View.OnClickListener {
    public final PizzaUpsellDialog dialog;
    public final int type;

    public PizzaUpsellClickListener(PizzaUpsellDialog pizzaUpsellDialog, int i) {
        this.type = i;
        this.dialog = pizzaUpsellDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 is yes and 1 is no. Every other value is routed to dismiss, so an unexpected type
        // closes the dialog rather than failing.
        switch (this.type) {
            case 0:
                PizzaUpsellDialog.onYesClick(this.dialog, view);
                return;
            case 1:
                PizzaUpsellDialog.onNoClick(this.dialog, view);
                return;
            default:
                PizzaUpsellDialog.onDismissClick(this.dialog, view);
                return;
        }
    }
}
