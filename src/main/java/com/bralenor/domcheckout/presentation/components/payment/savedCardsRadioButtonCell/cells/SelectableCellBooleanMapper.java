/*
 * Pairs one boolean with a selector to make a one-argument function whose expected argument type
 * depends on the selector. Each case casts the argument and hands it to a static helper together
 * with the flag. The cases cover c0 semantics receivers, setup and loading updates for five
 * third-party payment UI state types in the checkout view model, and a loyalty deals list filter.
 * Only the last case passes the argument before the flag.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState;
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDrawerKt;
import com.bralenor.loyalty.domain.usecase.GetLoyaltyDealsUseCaseImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectableCellBooleanMapper implements Function1 {
    public final int selector;
    public final boolean flag;

    /**
     * The flag is the first parameter and the selector the second. For example, new
     * SelectableCellBooleanMapper(true, 5) passes true together with a PazeUIState to
     * updatePazeLoadingState2.
     */
    public SelectableCellBooleanMapper(boolean flag, int selector) {
        this.selector = selector;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        boolean flag = this.flag;
        // Selectors 2 and 5 both expect a PazeUIState, and 0, 7 and 8 all expect a c0; the other
        // cases each take their own type. An argument whose type does not match the selector's
        // cast throws ClassCastException.
        switch (selector) {
            case 0:
                return SelectableRoundCellKt.applySelectedSemantics(flag, (c0) arg);
            case 1:
                return CheckoutViewModel.setupVenmo2(flag, (VenmoUIState) arg);
            case 2:
                return CheckoutViewModel.applyPazeSetup(flag, (PazeUIState) arg);
            case 3:
                return CheckoutViewModel.setupCashApp2(flag, (CashAppUIState) arg);
            case 4:
                return CheckoutViewModel.setupPaypalState(flag, (PaypalUIState) arg);
            case 5:
                return CheckoutViewModel.updatePazeLoadingState2(flag, (PazeUIState) arg);
            case 6:
                return CheckoutViewModel.applyGooglePaySetup(flag, (GooglePayUIState) arg);
            case 7:
                return EmailPreferencesComponentKt.applyOptionSemantics(flag, (c0) arg);
            case 8:
                return DebugDrawerKt.clearSemanticsWhenHidden(flag, (c0) arg);
            // Any selector outside 0 to 8 lands here. The argument is treated as a raw List, and
            // the flag moves to the second position.
            default:
                return GetLoyaltyDealsUseCaseImpl.filterInfoDeals((List) arg, flag);
        }
    }
}
