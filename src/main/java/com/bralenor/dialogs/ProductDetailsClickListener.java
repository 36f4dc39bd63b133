/*
 * Routes clicks on ProductDetailsPopUp to its add-to-order or close handler, passing the clicked
 * view; the kind fixed at construction picks which.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductDetailsPopUp popUp;

    public ProductDetailsClickListener(ProductDetailsPopUp productDetailsPopUp, int i) {
        this.kind = i;
        this.popUp = productDetailsPopUp;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 adds to the order; any other value closes.
        switch (this.kind) {
            case 0:
                ProductDetailsPopUp.onAddToOrderClick(this.popUp, view);
                return;
            default:
                ProductDetailsPopUp.onCloseProductClick(this.popUp, view);
                return;
        }
    }
}
