/*
 * Dispatches a click to the loyalty enroll checkout view: index 0 goes to its primary action
 * handler and any other index to its secondary action handler, each given the stored event
 * listener and the clicked view.
 */
package com.bralenor.views;

import android.view.View;

public final /* synthetic */ class LoyaltyEnrollClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ LoyaltyEnrollCheckoutView.EventListener listener;

    public /* synthetic */ LoyaltyEnrollClickListener(LoyaltyEnrollCheckoutView.EventListener eventListener, int i) {
        this.index = i;
        this.listener = eventListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            LoyaltyEnrollCheckoutView.onPrimaryActionClick(this.listener, view);
        } else {
            LoyaltyEnrollCheckoutView.onSecondaryActionClick(this.listener, view);
        }
    }
}
