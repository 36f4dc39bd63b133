/*
 * Adapts a callback taking a Composer and a boxed int into one of two static calls. Each call
 * receives the three stored ints in constructor order, then the composer, then the unboxed int.
 * The selector alone picks the target: 0 goes to the payment-method loading call, and any other
 * value goes to the invalid-card warning call.
 */
package com.bralenor.domcheckout.presentation.components.payment.loading;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.InvalidCardWarningKt;

import kotlin.jvm.functions.Function2;

public final class LoadingContentLambda implements Function2 {
    public final int selector;
    public final int firstArg;
    public final int secondArg;
    public final int thirdArg;

    /**
     * The selector is the last parameter even though it is the first field assigned. The three
     * ints keep their order, so new LoadingContentLambda(a, b, c, 0) forwards a, b, c to the
     * loading call.
     */
    public LoadingContentLambda(int firstArg, int secondArg, int thirdArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (selector) {
            case 0:
                return PaymentMethodLoadingKt.invokePaymentMethodLoading(this.firstArg, this.secondArg, this.thirdArg, composer, intValue);
            default:
                return InvalidCardWarningKt.invokeInvalidCardWarning(this.firstArg, this.secondArg, this.thirdArg, composer, intValue);
        }
    }
}
