/*
 * Wraps a PaypalActionState as a no-argument callback whose invoke hands that state to one of two
 * PayPalContentKt functions, chosen by the classId fixed at construction.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal;

import kotlin.jvm.functions.Function0;

// Runs one of the PayPal button actions, selected by classId.
public final class PayPalActionFunction implements Function0 {
    public final int classId;
    public final PaypalActionState state;

    public PayPalActionFunction(PaypalActionState paypalActionState, int classId) {
        this.classId = classId;
        this.state = paypalActionState;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the consuming call; every other value, negatives included, falls to the
        // default branch.
        switch (this.classId) {
            case 0:
                return PayPalContentKt.invokePaypalButtonClickAndConsume(this.state);
            default:
                return PayPalContentKt.invokePaypalButtonClick(this.state);
        }
    }
}
