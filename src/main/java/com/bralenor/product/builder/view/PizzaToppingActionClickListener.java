/*
 * Sends a click to one of two static PizzaToppingView handlers chosen by type: 0 calls
 * onActionClick, and any other value calls onSecondaryActionClick, each given the stored view and
 * the clicked view.
 */
package com.bralenor.product.builder.view;

import android.view.View;

public final class PizzaToppingActionClickListener implements View.OnClickListener {
    public final int type;
    public final PizzaToppingView pizzaToppingView;

    public PizzaToppingActionClickListener(PizzaToppingView pizzaToppingView, int type) {
        this.type = type;
        this.pizzaToppingView = pizzaToppingView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PizzaToppingView.onActionClick(this.pizzaToppingView, view);
                return;
            default:
                PizzaToppingView.onSecondaryActionClick(this.pizzaToppingView, view);
                return;
        }
    }
}
