/*
 * A single LiveData observer class for eight PaymentFragment streams; the selector chosen at
 * construction decides both the handler and the type the value is cast to.
 */
package com.bralenor.fragments.checkout;

import androidx.lifecycle.Observer;

import com.afterpay.android.model.CheckoutV3Data;

import kotlin.m;

public final class PaymentFragmentObserver implements Observer {
    public final int selector;
    public final PaymentFragment fragment;

    public PaymentFragmentObserver(PaymentFragment payFr, int i) {
        this.selector = i;
        this.fragment = payFr;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must match the cast for its case, for example a String for 0 and a Boolean for
        // 3 to 6, or a ClassCastException is thrown. Any selector above 6 goes to the Cash App
        // declined handler.
        switch (this.selector) {
            case 0:
                PaymentFragment.onCashAppCustomerIdReceived(this.fragment, (String) obj);
                return;
            case 1:
                PaymentFragment.onCashAppDataReceived(this.fragment, (CheckoutV3Data) obj);
                return;
            case 2:
                PaymentFragment.onTokenizationResult(this.fragment, (m) obj);
                return;
            case 3:
                PaymentFragment.onCreditCardTimedOut(this.fragment, (Boolean) obj);
                return;
            case 4:
                PaymentFragment.handleCashAppLinkFailure(this.fragment, (Boolean) obj);
                return;
            case 5:
                PaymentFragment.onPayWithCashChanged(this.fragment, (Boolean) obj);
                return;
            case 6:
                PaymentFragment.onCashAppErrorChanged(this.fragment, (Boolean) obj);
                return;
            default:
                PaymentFragment.onCashAppDeclinedChanged(this.fragment, (Boolean) obj);
                return;
        }
    }
}
