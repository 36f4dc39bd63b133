/*
 * Routes an ActivityResult, along with the checkout and Google Pay view models captured at
 * construction, to the Google Pay result handler of one of two checkout screens.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import androidx.activity.result.ActivityResult;

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel;

import kotlin.jvm.functions.Function1;

public final class CheckoutActivityResultLambda implements Function1 {
    // Selects which checkout view handles the result.
    public final int lambdaIndex;
    public final CheckoutViewModel checkoutViewModel;
    public final GooglePayViewModel googlePayViewModel;

    public CheckoutActivityResultLambda(CheckoutViewModel checkoutViewModel, GooglePayViewModel googlePayViewModel, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.checkoutViewModel = checkoutViewModel;
        this.googlePayViewModel = googlePayViewModel;
    }

    @Override
    public Object invoke(Object arg0) {
        // Index 0 selects the plain checkout view, and any other value selects the stepped
        // checkout view. The argument must be an ActivityResult, or the cast throws.
        switch (lambdaIndex) {
            case 0:
                return CheckoutViewKt.handleGooglePayResult(checkoutViewModel, googlePayViewModel, (ActivityResult) arg0);
            default:
                return CheckoutWithStepsViewKt.handleGooglePayResult(checkoutViewModel, googlePayViewModel, (ActivityResult) arg0);
        }
    }
}
