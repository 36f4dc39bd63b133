/*
 * Captures a string and passes it first, with the argument to invoke, to one of three handlers.
 * Branch 0 pairs it with PayPal process data, branch 1 with a Venmo state for a sign-in error, and
 * any other value with a Paze state for a provider error.
 */
package com.bralenor.domcheckout.presentation.viewModel;

import com.bralenor.domcheckout.domain.model.PaypalProcessData;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;

import kotlin.jvm.functions.Function1;

public final class CheckoutTokenCallback implements Function1 {

    // Selects which view model function invoke forwards to
    public final int branch;
    /**
     * The same string goes to every call; only the state argument differs between calls.
     */
    public final String token;

    public CheckoutTokenCallback(String token, int branch) {
        this.branch = branch;
        this.token = token;
    }

    @Override
    public final Object invoke(Object p0) {
        // Each case casts the argument to the state type of its handler; a mismatched type throws
        // ClassCastException.
        switch (this.branch) {
            case 0:
                return CheckoutViewModel$getBraintreeTokenForPaypal$1.withPaypalToken(this.token, (PaypalProcessData)p0);
            case 1:
                return CheckoutViewModel.showErrorOnSignInVenmo2(this.token, (VenmoUIState)p0);
            default:
                return CheckoutViewModel.updatePazeProviderError2(this.token, (PazeUIState)p0);
        }
    }
}
