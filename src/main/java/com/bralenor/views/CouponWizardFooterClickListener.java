/*
 * Forwards a click to the coupon wizard footer: index 0 goes to its primary button handler and any
 * other index to its secondary one, each given the stored button listener and the clicked view;
 * the choice is fixed at construction.
 */
package com.bralenor.views;

import android.view.View;

public final /* synthetic */ class CouponWizardFooterClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ CouponWizardFooterView.OnButtonClickListener listener;

    public /* synthetic */ CouponWizardFooterClickListener(CouponWizardFooterView.OnButtonClickListener onButtonClickListener, int i) {
        this.index = i;
        this.listener = onButtonClickListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            CouponWizardFooterView.onPrimaryButtonClick(this.listener, view);
        } else {
            CouponWizardFooterView.onSecondaryButtonClick(this.listener, view);
        }
    }
}
