/*
 * Sends a click on a sauce control to one of five static SauceView handlers, passing the stored
 * SauceView and the clicked view.
 */
package com.bralenor.product.builder.view;

import android.view.View;

public final class SauceClickListener implements View.OnClickListener {
    /**
     * 0 is the whole toggle, 1 the whole increment, 2 the whole decrement and 3 reduce; any other
     * value, negatives included, goes to the increase handler.
     */
    public final int type;
    public final SauceView sauceView;

    public SauceClickListener(SauceView sauceView, int i) {
        this.type = i;
        this.sauceView = sauceView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SauceView.bindWholeToggleClick(this.sauceView, view);
                return;
            case 1:
                SauceView.bindIncrementWholeClick(this.sauceView, view);
                return;
            case 2:
                SauceView.bindDecrementWholeClick(this.sauceView, view);
                return;
            case 3:
                SauceView.bindReduceClick(this.sauceView, view);
                return;
            default:
                SauceView.bindIncreaseClick(this.sauceView, view);
                return;
        }
    }
}
