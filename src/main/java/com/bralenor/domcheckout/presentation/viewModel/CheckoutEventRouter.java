/*
 * Forwards a single argument to one of nineteen static functions, chosen by the branch field and
 * holding no other state. Branches 0 to 5 call helpers kept beside the view model, such as the
 * ones for card deletion, sign-up, the PayPal token and the service method change. Branches 6 to
 * 17 call CheckoutViewModel directly, and any other value, including negatives, falls through to
 * dismissPazeToast. Each case casts the argument to its target's parameter type, so a value of the
 * wrong type throws ClassCastException before the target runs.
 */
package com.bralenor.domcheckout.presentation.viewModel;

import com.bralenor.domcheckout.domain.model.PaypalProcessData;
import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcommons.domain.models.CreateCartResult;
import com.bralenor.domcommons.domain.models.SignUpResult;

import kotlin.d0;
import kotlin.jvm.functions.Function1;

public final class CheckoutEventRouter implements Function1 {

    // Selects which view model function invoke forwards to
    public final int branch;

    /**
     * Since branch is the only field, instances with the same branch behave identically.
     */
    public CheckoutEventRouter(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0:
                // Branches 0 to 5 go to the helper classes; the rest call static methods on
                // CheckoutViewModel.
                return CheckoutViewModel$deleteCreditCard$3.passThroughUnit((d0)p0);
            case 1:
                return CheckoutViewModel$executeSignUp$2.handleSignUpResult((SignUpResult)p0);
            case 2:
                return CheckoutViewModel$getBraintreeTokenForPaypal$1.resetPaypalState((PaypalUIState)p0);
            case 3:
                return CheckoutViewModel$getStJudeRoundUpCheckoutData$1.passThroughStJudeCardData((StJudeCheckoutCardData)p0);
            case 4:
                return CheckoutViewModel$onServiceMethodChanged$2.discardCartResult((CreateCartResult)p0);
            case 5:
                return CheckoutViewModel$updateCreditCard$4.ignoreString((String)p0);
            case 6:
                // Branches 6, 9, 12 and 17 all take CashAppUIState but reach different handlers,
                // so the branch number alone decides sign-out, error, place-order or toast
                // dismissal.
                return CheckoutViewModel.signOutCashAppState((CashAppUIState)p0);
            case 7:
                return CheckoutViewModel.fetchBraintreeToken((String)p0);
            case 8:
                return CheckoutViewModel.dismissToast2((PaypalProcessData)p0);
            case 9:
                return CheckoutViewModel.showErrorOnLinkCashApp2((CashAppUIState)p0);
            case 10:
                return CheckoutViewModel.placeOrderVenmoState((VenmoUIState)p0);
            case 11:
                return CheckoutViewModel.onPlaceOrderPaypal((PaypalUIState)p0);
            case 12:
                return CheckoutViewModel.applyPlaceOrderCashAppState((CashAppUIState)p0);
            case 13:
                return CheckoutViewModel.onPlaceOrderPaze((PazeUIState)p0);
            case 14:
                return CheckoutViewModel.onPlaceOrderGooglePay((GooglePayUIState)p0);
            case 15:
                return CheckoutViewModel.dismissVenmoToast((VenmoUIState)p0);
            case 16:
                return CheckoutViewModel.dismissPaypalToast((PaypalUIState)p0);
            case 17:
                return CheckoutViewModel.dismissToastCashApp((CashAppUIState)p0);
            // Reached by 18 and by any unlisted value.
            default:
                return CheckoutViewModel.dismissPazeToast((PazeUIState)p0);
        }
    }
}
