/*
 * Passes a typed String to one of two checkout text handlers, along with the view model and two
 * captured x2 state holders.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import androidx.compose.runtime.x2;

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;

import kotlin.jvm.functions.Function1;

public final class CheckoutTextLambda implements Function1 {
    public final CheckoutViewModel checkoutViewModel;
    public final x2 mutableStateValue;
    // Selects which text handler receives the input.
    public final int passwordValue;

    /**
     * The x2 parameter named passwordValue is stored in variant, and the int password goes into
     * the selector field passwordValue. variant is passed before mutableStateValue to both
     * handlers.
     */
    public CheckoutTextLambda(CheckoutViewModel checkoutViewModel, x2 passwordValue, x2 mutableStateValue, int password) {
        this.checkoutViewModel = checkoutViewModel;
        this.variant = passwordValue;
        this.mutableStateValue = mutableStateValue;
        this.passwordValue = password;
    }

    public final x2 variant;

    @Override
    public Object invoke(Object arg0) {
        // 0 updates the confirm-email text, and any other value goes to updateCheckoutText. The
        // input must be a String.
        switch (passwordValue) {
            case 0:
                return CheckoutViewKt.updateConfirmEmail(checkoutViewModel, variant, mutableStateValue, (String) arg0);
            default:
                return CheckoutViewKt.updateCheckoutText(checkoutViewModel, variant, mutableStateValue, (String) arg0);
        }
    }
}
