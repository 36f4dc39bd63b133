/*
 * Routes clicks from several views to one of three PaymentFragment handlers, picked by a selector
 * fixed at construction, so one class serves several buttons.
 */
package com.bralenor.fragments.checkout;

import android.view.View;

public final class PaymentFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final PaymentFragment fragment;

    public PaymentFragmentClickListener(PaymentFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 adds an anonymous card and 1 switches payment; any other value, such as 2 or -1, opens
        // gift cards.
        switch (this.selector) {
            case 0:
                PaymentFragment.onAnonymousCardAddClicked(this.fragment, view);
                break;
            case 1:
                PaymentFragment.onSwitchPaymentClicked(this.fragment, view);
                break;
            default:
                PaymentFragment.onGiftCardClicked(this.fragment, view);
                break;
        }
    }
}
