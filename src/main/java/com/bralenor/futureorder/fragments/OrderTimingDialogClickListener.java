/*
 * Routes clicks in the order timing dialog to one of two static OrderTimingDialogFragment
 * handlers. Each handler receives the fragment and the dialog's view binding, both captured at
 * construction, along with the clicked view.
 */
package com.bralenor.futureorder.fragments;

import android.view.View;

import com.vallerel.databinding.OrderTimingDialogBinding;

public final class OrderTimingDialogClickListener implements View.OnClickListener {
    public final int switchIndex;

    public final OrderTimingDialogFragment fragment;
    public final OrderTimingDialogBinding binding;
    public OrderTimingDialogClickListener(OrderTimingDialogFragment fragment, OrderTimingDialogBinding binding, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
        this.binding = binding;
    }
    @Override
    public final void onClick(View view) {
        switch (this.switchIndex) {
            case 0:
                OrderTimingDialogFragment.onFirstButtonClick(this.fragment, this.binding, view);
                return;
            // Every index other than 0 selects the second handler.
            default:
                OrderTimingDialogFragment.onSecondButtonClick(this.fragment, this.binding, view);
                return;
        }
    }
}
