/*
 * Binds a CheckoutViewModel to a single-argument callback and forwards the argument with the model
 * to one of ten handlers picked by branch. Several branches come in success and error pairs: 0 and
 * 1 for applying a gift card, and 3 and 4 for creating a copy-and-pay session, where the error
 * side receives a DOMHandlingError. Branch 6 handles a failed gift card removal; the matching
 * success path lives in the state callback, because it also needs a captured list. Any value
 * outside 0 to 8 falls to the sign-up result handler.
 */
package com.bralenor.domcheckout.presentation.viewModel;

import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceApplied;
import com.bralenor.domcheckout.domain.model.payment.CopyAndPaySession;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcommons.domain.models.SignUpResult;
import com.bralenor.domcommons.domain.models.tracker.OrderInformation;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class CheckoutResultRouter implements Function1 {

    // Selects which view model callback invoke forwards to
    public final int branch;
    /**
     * Passed first to every handler; the same model serves all calls of this instance.
     */
    public final CheckoutViewModel model;

    public CheckoutResultRouter(CheckoutViewModel model, int branch) {
        this.branch = branch;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0:
                return CheckoutViewModel$applyGiftCard$2.onGiftCardApplied(this.model, (GiftCardBalanceApplied)p0);
            case 1:
                return CheckoutViewModel$applyGiftCard$2.onGiftCardError(this.model, (DOMHandlingError)p0);
            case 2:
                // The Boolean is unboxed before the call, so a null argument throws
                // NullPointerException here.
                return CheckoutViewModel$checkForIntentForCreditCard$1.applyCvvPreCheckResult(this.model, ((Boolean)p0).booleanValue());
            case 3:
                return CheckoutViewModel$createCopyAndPaySession$2.onCopyAndPaySessionCreated(this.model, (CopyAndPaySession)p0);
            case 4:
                return CheckoutViewModel$createCopyAndPaySession$2.onCopyAndPayError(this.model, (DOMHandlingError)p0);
            case 5:
                return CheckoutViewModel$executePlaceOrder$1.onOrderPlaced(this.model, (OrderInformation)p0);
            case 6:
                return CheckoutViewModel$removeGiftCard$4.onGiftCardRemoveError(this.model, (DOMHandlingError)p0);
            case 7:
                return CheckoutViewModel.triggerPaypalValidation(this.model, (PaypalUIState)p0);
            case 8:
                return CheckoutViewModel.applyCashAppSignInValidation(this.model, (CashAppUIState)p0);
            default:
                // Branch 9 and any unlisted value end up here.
                return CheckoutViewModel.onAccountSignUpResult(this.model, (SignUpResult)p0);
        }
    }
}
