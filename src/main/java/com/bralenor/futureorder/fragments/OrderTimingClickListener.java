/*
 * Sends a click to OrderTimingFragment's future-order button handler for index 0, or to its
 * restriction handler for any other index, passing the fragment and the clicked view along.
 */
package com.bralenor.futureorder.fragments;

import android.view.View;

public final class OrderTimingClickListener implements View.OnClickListener {
    public final int switchIndex;

    public final OrderTimingFragment fragment;
    /**
     * Both handlers are static, so the fragment must be passed in explicitly.
     */
    public OrderTimingClickListener(OrderTimingFragment fragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.switchIndex) {
            case 0:
                OrderTimingFragment.onUseFutureOrderButtonClick(this.fragment, view);
                return;
            default:
                OrderTimingFragment.onViewRestrictionClick(this.fragment, view);
                return;
        }
    }
}
