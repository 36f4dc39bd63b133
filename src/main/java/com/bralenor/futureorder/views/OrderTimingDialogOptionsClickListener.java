/*
 * Handles clicks on one timing option of OrderTimingDialogOptionsLayout. Index 0 reports a timing
 * button click and any other index reports a timing info click, each passing the listener and
 * OrderTimingType captured when this object was built.
 */
package com.bralenor.futureorder.views;

import android.view.View;

import com.bralenor.futureorder.OrderTimingType;

public final class OrderTimingDialogOptionsClickListener implements View.OnClickListener {
    public final int switchIndex;

    public final OrderTimingDialogOptionsLayout.OrderTimingDialogOptionsListener listener;
    /**
     * The timing type is fixed per instance, so each option that reports a different type needs
     * its own listener.
     */
    public final OrderTimingType timingType;
    public OrderTimingDialogOptionsClickListener(OrderTimingDialogOptionsLayout.OrderTimingDialogOptionsListener listener, OrderTimingType timingType, int switchIndex) {
        this.switchIndex = switchIndex;
        this.listener = listener;
        this.timingType = timingType;
    }
    @Override
    public final void onClick(View view) {
        switch (this.switchIndex) {
            case 0:
                OrderTimingDialogOptionsLayout.handleTimingButtonClick(this.listener, this.timingType, view);
                return;
            default:
                OrderTimingDialogOptionsLayout.handleTimingInfoClick(this.listener, this.timingType, view);
                return;
            }
    }
}
