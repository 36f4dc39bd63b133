/*
 * Captures everything a checkout screen composable needs (cart, view data, both view models,
 * external actions and two ints), so it can be recomposed later as a Function2 given a Composer
 * and an Integer. flags1 chooses the target: the checkout content, the full checkout view or the
 * stepped checkout view. Each target receives the same arguments in the same order.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions;
import com.bralenor.domcheckout.presentation.data.CheckoutViewData;
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domcommons.domain.models.cart.Cart;
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel;

import kotlin.jvm.functions.Function2;

public final class CheckoutScreenLambda implements Function2 {
    public final CheckoutViewModel checkoutViewModel;
    public final GooglePayViewModel googlePayViewModel;
    public final Cart cart;
    public final int flags;
    public final DOMCheckoutExternalActions externalActions;
    public final CheckoutViewData viewData;
    public final int regionId;

    /**
     * flags1, the selector, is the last parameter and is never forwarded. flags and regionId are
     * passed in that order, after externalActions.
     */
    public CheckoutScreenLambda(Cart cart, CheckoutViewData viewData, CheckoutViewModel checkoutViewModel, GooglePayViewModel googlePayViewModel, DOMCheckoutExternalActions externalActions, int flags, int regionId, int flags1) {
        this.cart = cart;
        this.viewData = viewData;
        this.checkoutViewModel = checkoutViewModel;
        this.googlePayViewModel = googlePayViewModel;
        this.externalActions = externalActions;
        this.flags = flags;
        this.flags1 = flags1;
        this.regionId = regionId;
    }

    // Selects which checkout composable is recomposed.
    public final int flags1;

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // 0 selects the checkout content, 1 the checkout view, and any other value the stepped
        // view.
        switch (flags1) {
            case 0:
                return CheckoutViewKt.recomposeCheckoutContent(cart, viewData, checkoutViewModel, googlePayViewModel, externalActions, this.flags, this.regionId, (Composer) arg0, (Integer) arg1);
            case 1:
                return CheckoutViewKt.recomposeCheckoutView(cart, viewData, checkoutViewModel, googlePayViewModel, externalActions, this.flags, this.regionId, (Composer) arg0, (Integer) arg1);
            default:
                return CheckoutWithStepsViewKt.recomposeCheckoutWithStepsView(cart, viewData, checkoutViewModel, googlePayViewModel, externalActions, this.flags, this.regionId, (Composer) arg0, (Integer) arg1);
        }
    }
}
