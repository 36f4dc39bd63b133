/*
 * Adapts one PaymentActions instance into a no-argument Function0. The int given at construction
 * fixes which of ten CheckoutWithStepsViewKt handlers each invoke() runs. invoke() only forwards
 * the stored actions and returns whatever that handler returns, so a caller builds one instance
 * per handler.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domcheckout.presentation.actions.PaymentActions;
import kotlin.jvm.functions.Function0;

public final class CheckoutActionNullaryDispatcher implements Function0 {
    /**
     * Set once in the constructor. Values 0 to 8 pick a specific handler, and any other value,
     * including negatives or 9 and above, falls to the default branch.
     */
    public final int selector;
    public final PaymentActions actions;

    public CheckoutActionNullaryDispatcher(PaymentActions paymentActions, int i) {
        this.selector = i;
        this.actions = paymentActions;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CheckoutWithStepsViewKt.onPaymentAddCard(this.actions);
            case 1:
                return CheckoutWithStepsViewKt.onPaymentScanCard(this.actions);
            case 2:
                return CheckoutWithStepsViewKt.onPaymentRemoveCard(this.actions);
            case 3:
                return CheckoutWithStepsViewKt.onPaymentEditCard(this.actions);
            case 4:
                return CheckoutWithStepsViewKt.onPaymentCancel(this.actions);
            case 5:
                return CheckoutWithStepsViewKt.onPaymentConfirm(this.actions);
            case 6:
                return CheckoutWithStepsViewKt.onPaymentShowCvvInfo(this.actions);
            case 7:
                return CheckoutWithStepsViewKt.onPaymentHideCvvInfo(this.actions);
            case 8:
                return CheckoutWithStepsViewKt.onPaymentAddGiftCard(this.actions);
            // Catches every selector outside 0 to 8, so an out-of-range value such as 42 or -1
            // runs onPaymentRetry rather than throwing.
            default:
                return CheckoutWithStepsViewKt.onPaymentRetry(this.actions);
        }
    }
}
