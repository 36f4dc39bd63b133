/*
 * Adapts PaymentActions into a Function1 that takes a saved card or a validation type and hands
 * it, with the actions, to one of five CheckoutWithStepsViewKt handlers chosen by the selector
 * given at construction. Selectors 0 and 1 expect a SavedCustomerCard, and the rest expect a
 * CardValidationType.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.presentation.actions.PaymentActions;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;
import kotlin.jvm.functions.Function1;

public final class CheckoutPaymentActionUnaryDispatcher implements Function1 {
    public final int selector;
    public final PaymentActions actions;

    public CheckoutPaymentActionUnaryDispatcher(PaymentActions paymentActions, int i) {
        this.selector = i;
        this.actions = paymentActions;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast type depends on the branch, so a SavedCustomerCard given to selector 2 throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return CheckoutWithStepsViewKt.onPaymentSavedCardSelect(this.actions, (SavedCustomerCard) obj);
            case 1:
                return CheckoutWithStepsViewKt.onPaymentSavedCardDelete(this.actions, (SavedCustomerCard) obj);
            case 2:
                return CheckoutWithStepsViewKt.onPaymentCardNumberValidation(this.actions, (CardValidationType) obj);
            case 3:
                return CheckoutWithStepsViewKt.onPaymentExpiryValidation(this.actions, (CardValidationType) obj);
            // Selector 4 and any value outside 0 to 3 run onPaymentCvvValidation.
            default:
                return CheckoutWithStepsViewKt.onPaymentCvvValidation(this.actions, (CardValidationType) obj);
        }
    }
}
