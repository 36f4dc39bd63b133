/*
 * Wraps PaymentActions as a two-argument Function2 that passes a card form state and a validation
 * type to one of two CheckoutWithStepsViewKt handlers, chosen by the selector given at
 * construction.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domcheckout.presentation.actions.PaymentActions;
import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;
import kotlin.jvm.functions.Function2;

public final class CheckoutCardBiDispatcher implements Function2 {
    public final int selector;
    public final PaymentActions actions;

    public CheckoutCardBiDispatcher(PaymentActions paymentActions, int i) {
        this.selector = i;
        this.actions = paymentActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        // Both arguments are cast before the switch, so a wrong argument type throws
        // ClassCastException whatever the selector is.
        CardInfoFormState cardInfoFormState = (CardInfoFormState) obj;
        CardValidationType cardValidationType = (CardValidationType) obj2;
        switch (selector) {
            case 0:
                return CheckoutWithStepsViewKt.onPaymentCardInfoValidate(this.actions, cardInfoFormState, cardValidationType);
            // Any selector other than 0, for example 1 or -5, routes to onPaymentCardInfoUpdate.
            default:
                return CheckoutWithStepsViewKt.onPaymentCardInfoUpdate(this.actions, cardInfoFormState, cardValidationType);
        }
    }
}
