/*
 * Routes clicks on OrderConfirmationDialogFragment to its done or view-order handler, passing the
 * clicked view along; the kind fixed at construction picks which.
 */
package com.bralenor.dialogs;

import android.view.View;

public final class OrderConfirmationClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderConfirmationDialogFragment fragment;

    public OrderConfirmationClickListener(OrderConfirmationDialogFragment orderConfirmationDialogFragment, int i) {
        this.kind = i;
        this.fragment = orderConfirmationDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to onDoneClick; any other value goes to onViewOrderClick.
        switch (this.kind) {
            case 0:
                OrderConfirmationDialogFragment.onDoneClick(this.fragment, view);
                return;
            default:
                OrderConfirmationDialogFragment.onViewOrderClick(this.fragment, view);
                return;
        }
    }
}
