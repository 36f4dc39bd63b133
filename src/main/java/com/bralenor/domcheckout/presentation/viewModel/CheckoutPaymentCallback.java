/*
 * Pairs a payment result captured at construction with a UI state passed to invoke, then hands
 * both to one of four updaters. The captured data always goes first and the state second. Branch 0
 * applies PayPal process data, 1 Venmo info, 2 a Google Pay wallet response, and any other value
 * Cash App info.
 */
package com.bralenor.domcheckout.presentation.viewModel;

import com.bralenor.domcheckout.domain.model.PaypalProcessData;
import com.bralenor.domcheckout.domain.model.venmo.VenmoInfo;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayWalletResponse;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcheckout.presentation.data.CashAppInfo;

import kotlin.jvm.functions.Function1;

public final class CheckoutPaymentCallback implements Function1 {

    // Selects which view model function invoke forwards to
    public final int branch;
    /**
     * Typed as Object; it must be the value the chosen branch casts it to, or invoke throws
     * ClassCastException.
     */
    public final Object data;

    public CheckoutPaymentCallback(Object data, int branch) {
        this.branch = branch;
        this.data = data;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only the incoming state changes between calls; the same captured data is applied each
        // time invoke runs.
        switch (this.branch) {
            case 0:
                return CheckoutViewModel$observePaypalSignInProcess$1$1.applyPaypalProcessData((PaypalProcessData)this.data, (PaypalUIState)p0);
            case 1:
                return CheckoutViewModel.updateVenmoInfo((VenmoInfo)this.data, (VenmoUIState)p0);
            case 2:
                return CheckoutViewModel.applyGooglePayWalletInfo((GooglePayWalletResponse)this.data, (GooglePayUIState)p0);
            default:
                return CheckoutViewModel.applyCashAppInfo((CashAppInfo)this.data, (CashAppUIState)p0);
        }
    }
}
