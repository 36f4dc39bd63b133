/*
 * Wraps three PaymentFragment tap actions as a no-argument Kotlin function and returns whatever
 * the chosen handler returns.
 */
package com.bralenor.fragments.checkout;

import kotlin.jvm.functions.Function0;

public final class PaymentFragmentSupplier implements Function0 {
    public final int selector;
    public final PaymentFragment fragment;

    public PaymentFragmentSupplier(PaymentFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 runs the PayPal tap, 1 runs the Cash App auth tap, and any other value runs the Venmo
        // tap.
        switch (this.selector) {
            case 0:
                return PaymentFragment.onPayPalTapped(this.fragment);
            case 1:
                return PaymentFragment.onCashAppAuthTapped(this.fragment);
            default:
                return PaymentFragment.onVenmoTapped(this.fragment);
        }
    }
}
