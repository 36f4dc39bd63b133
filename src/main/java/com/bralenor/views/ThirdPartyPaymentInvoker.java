/*
 * Supplies the result of one of six lookups on the third-party payment view each time it is
 * invoked, with the index given at construction choosing the lookup. Nothing is stored between
 * calls, so every invoke runs its lookup again. Index 5 and any value outside 0 to 4 resolve to
 * the PayPal email text lookup.
 */
package com.bralenor.views;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ThirdPartyPaymentInvoker implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ ThirdPartyPaymentView view;

    public /* synthetic */ ThirdPartyPaymentInvoker(ThirdPartyPaymentView thirdPartyPaymentView, int i) {
        this.index = i;
        this.view = thirdPartyPaymentView;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ThirdPartyPaymentView.findPaypalCheckoutButton(this.view);
            case 1:
                return ThirdPartyPaymentView.findRadioButton(this.view);
            case 2:
                return ThirdPartyPaymentView.findPayWithText(this.view);
            case 3:
                return ThirdPartyPaymentView.findPaymentContainer(this.view);
            case 4:
                return ThirdPartyPaymentView.findPaymentImage(this.view);
            default:
                return ThirdPartyPaymentView.findPaypalEmailText(this.view);
        }
    }
}
