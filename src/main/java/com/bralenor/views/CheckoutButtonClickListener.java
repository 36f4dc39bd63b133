/*
 * Forwards a click to the checkout button section view: index 0 goes to its primary button handler
 * and any other index to its secondary one, passing the clicked view along.
 */
package com.bralenor.views;

import android.view.View;

public final /* synthetic */ class CheckoutButtonClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ CheckoutButtonSectionView view;

    public /* synthetic */ CheckoutButtonClickListener(CheckoutButtonSectionView checkoutButtonSectionView, int i) {
        this.index = i;
        this.view = checkoutButtonSectionView;
    }

    @Override
    public final void onClick(View view2) {
        int i = this.index;
        if (i == 0) {
            CheckoutButtonSectionView.onPrimaryButtonClick(this.view, view2);
        } else {
            CheckoutButtonSectionView.onSecondaryButtonClick(this.view, view2);
        }
    }
}
