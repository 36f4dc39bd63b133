/*
 * Adapts a one-argument Kotlin function that receives a third-party payment type into one of two
 * PaymentFragment handlers.
 */
package com.bralenor.fragments.checkout;

import com.bralenor.views.ThirdPartyPaymentView;

import kotlin.jvm.functions.Function1;

public final class PaymentTypeFunction implements Function1 {
    public final int selector;
    public final PaymentFragment fragment;

    public PaymentTypeFunction(PaymentFragment payFr, int i) {
        this.selector = i;
        this.fragment = payFr;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 calls the static Cash App dispatcher; any other selector calls the instance
        // radio-button handler with the same type.
        switch (this.selector) {
            case 0:
                return PaymentFragment.dispatchCashAppSelected(this.fragment, (ThirdPartyPaymentView.PaymentType) obj);
            default:
                return this.fragment.onThirdPartyPaymentRadioBtClicked((ThirdPartyPaymentView.PaymentType) obj);
        }
    }
}
