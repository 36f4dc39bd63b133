/*
 * Sends a click to PizzaToppingView's select or deselect handler, passing the stored topping view
 * and listener along with the clicked view.
 */
package com.bralenor.product.builder.view;

import android.view.View;

public final class PizzaToppingSelectClickListener implements View.OnClickListener {
    /**
     * 0 selects, and any other value deselects, so only two behaviours exist.
     */
    public final int type;
    public final PizzaToppingView.Listener listener;
    public final PizzaToppingView pizzaToppingView;

    public PizzaToppingSelectClickListener(PizzaToppingView pizzaToppingView, PizzaToppingView.Listener listener, int i) {
        this.type = i;
        this.pizzaToppingView = pizzaToppingView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PizzaToppingView.onSelectClick(this.pizzaToppingView, this.listener, view);
                return;
            default:
                PizzaToppingView.onDeselectClick(this.pizzaToppingView, this.listener, view);
                return;
        }
    }
}
