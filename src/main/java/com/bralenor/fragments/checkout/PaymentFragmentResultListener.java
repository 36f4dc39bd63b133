/*
 * Handles results for several PaymentFragment launchers, picked by a selector. It also serves as
 * the a0 callback, which always forwards to saveBraintreeDeviceData no matter which selector is
 * set.
 */
package com.bralenor.fragments.checkout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.braintreepayments.api.a0;

public final class PaymentFragmentResultListener implements ActivityResultCallback, a0 {
    public final int selector;
    public final PaymentFragment fragment;

    public PaymentFragmentResultListener(PaymentFragment payFr, int i) {
        this.selector = i;
        this.fragment = payFr;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // No case handles 2, so selector 2 falls into the default branch along with any other
        // value, and reaches handleAddCardResult.
        switch (this.selector) {
            case 0:
                PaymentFragment.handleGiftCardResult(this.fragment, (ActivityResult) obj);
                return;
            case 1:
                PaymentFragment.handleCreditCardAddedResult(this.fragment, (ActivityResult) obj);
                return;
            case 3:
                PaymentFragment.handlePayPalResult(this.fragment, (ActivityResult) obj);
                return;
            default:
                PaymentFragment.handleAddCardResult(this.fragment, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public final void onResult(String str, Exception exc) {
        PaymentFragment.saveBraintreeDeviceData(this.fragment, str, exc);
    }
}
