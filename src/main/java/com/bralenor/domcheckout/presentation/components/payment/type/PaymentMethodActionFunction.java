/*
 * Holds a PaymentMethodActionState and a PaymentMethodState, and when invoked passes both to one
 * of two PaymentMethodRadioButtonKt functions. The target depends on which constructor ran, since
 * each one sets classId to a fixed value.
 */
package com.bralenor.domcheckout.presentation.components.payment.type;

import kotlin.jvm.functions.Function0;

// Runs a payment method selection action; the constructor used picks which one.
public final class PaymentMethodActionFunction implements Function0 {
    public final int classId;
    public final PaymentMethodActionState actionState;
    public final PaymentMethodState state;

    public PaymentMethodActionFunction(PaymentMethodActionState paymentMethodActionState, PaymentMethodState paymentMethodState) {
        this.classId = 0;
        this.actionState = paymentMethodActionState;
        this.state = paymentMethodState;
    }

    /**
     * Only the parameter order separates this constructor from the one above, so overload
     * resolution on the argument types picks classId 1 here; swapping the arguments at a call site
     * switches the target.
     */
    public PaymentMethodActionFunction(PaymentMethodState paymentMethodState, PaymentMethodActionState paymentMethodActionState) {
        this.classId = 1;
        this.state = paymentMethodState;
        this.actionState = paymentMethodActionState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PaymentMethodRadioButtonKt.invokeOnAnimatedItemSelected(this.actionState, this.state);
            default:
                {
                    PaymentMethodState paymentMethodState = this.state;
                    return PaymentMethodRadioButtonKt.invokeOnSelectedItem(this.actionState, paymentMethodState);
                }
        }
    }
}
