/*
 * Forwards an argument together with a view model and one captured value to one of three checkout
 * handlers. Branch 0 updates checkout state from fetched data, branch 1 finishes gift card removal
 * using a captured list, and branch 2 and any other value check the payments limit against a
 * captured CheckoutUIState.
 */
package com.bralenor.domcheckout.presentation.viewModel;

import com.bralenor.domcheckout.domain.model.CheckoutData;
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceApplied;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState;
import com.bralenor.domcheckout.presentation.state.CheckoutUIState;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.c0;

public final class CheckoutStateCallback implements Function1 {

    // Selects which view model callback invoke forwards to
    public final int branch;
    public final Object captured;
    public final CheckoutViewModel model;

    /**
     * Fixes branch 2, so the captured value is the CheckoutUIState that the default case casts.
     */
    public CheckoutStateCallback(CheckoutUIState captured, CheckoutViewModel model) {
        this.branch = 2;
        this.captured = captured;
        this.model = model;
    }

    /**
     * The captured value must match the branch: for 1 it is the List given to the gift card
     * removal handler.
     */
    public CheckoutStateCallback(CheckoutViewModel model, Object captured, int branch) {
        this.branch = branch;
        this.model = model;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0:
                return CheckoutViewModel$fetchCheckoutInfo$1.updateCheckoutStateFromData(this.model, (c0)this.captured, (CheckoutData)p0);
            case 1:
                return CheckoutViewModel$removeGiftCard$4.onGiftCardRemoveSuccess(this.model, (List)this.captured, (GiftCardBalanceApplied)p0);
            default:
                // Argument order differs here: captured state first, model second.
                return CheckoutViewModel.checkPaymentsLimit((CheckoutUIState)this.captured, this.model, (PaymentMethodState)p0);
        }
    }
}
