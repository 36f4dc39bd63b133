/*
 * Runs one parameterless checkout action on the captured view model, chosen by an int set at
 * construction, and returns that action's result.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;

import kotlin.jvm.functions.Function0;

public final class CheckoutViewActionLambda implements Function0 {
    public final CheckoutViewModel checkoutViewModel;

    /**
     * The int named checkoutViewModel2 is the action selector, not a second view model.
     */
    public CheckoutViewActionLambda(CheckoutViewModel checkoutViewModel, int checkoutViewModel2) {
        this.checkoutViewModel2 = checkoutViewModel2;
        this.checkoutViewModel = checkoutViewModel;
    }

    // Selects which view model action runs.
    public final int checkoutViewModel2;

    @Override
    public Object invoke() {
        // Each case returns, so nothing falls through. Values 0 to 4 map to the delete-card and
        // cash-restriction actions, and any other value leaves the switch and hides the confirm
        // toast.
        switch (checkoutViewModel2) {

            case 0:
                return CheckoutViewKt.clearDeleteCardState(checkoutViewModel);

            case 1:
                return CheckoutViewKt.hideDeleteCardDialog(checkoutViewModel);

            case 2:
                return CheckoutViewKt.deleteCreditCard(checkoutViewModel);
            case 3:
                return CheckoutViewKt.closeCashPaymentRestrictions(checkoutViewModel);

            case 4:
                return CheckoutViewKt.confirmCashPaymentRestrictions(checkoutViewModel);
        }
        return CheckoutViewKt.hideConfirmToast(this.checkoutViewModel);
    }
}
