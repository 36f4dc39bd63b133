/*
 * Click listener for POIProductView that forwards the stored view and the clicked view to one of
 * three static handlers.
 */
package com.bralenor.product.menu.view;

import android.view.View;

public final class POIProductClickListener implements View.OnClickListener {
    /**
     * 0 runs _init_$lambda$2, 1 runs _init_$lambda$3, and any other value runs _init_$lambda$1; in
     * onClick, this.view is the stored POIProductView and the bare view is the clicked one.
     */
    public final int selector;
    public final POIProductView view;

    public POIProductClickListener(POIProductView pOIProductView, int i10) {
        this.selector = i10;
        this.view = pOIProductView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                POIProductView._init_$lambda$2(this.view, view);
                return;
            case 1:
                POIProductView._init_$lambda$3(this.view, view);
                return;
            default:
                POIProductView._init_$lambda$1(this.view, view);
                return;
        }
    }
}
