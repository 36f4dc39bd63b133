/*
 * Wraps a DOMCheckoutExternalActions object as zero-argument callbacks, with one handler per index
 * fixed at construction, and returns whatever that handler returns.
 */
package com.bralenor.domcheckout.presentation.extensions;

import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutViewKt;

import kotlin.jvm.functions.Function0;

public final class ExternalActionsGetterLambda implements Function0 {
    /**
     * Passed unchanged as the only argument to every handler.
     */
    public final DOMCheckoutExternalActions actions;
    public final int switchIndex;

    public ExternalActionsGetterLambda(DOMCheckoutExternalActions dOMCheckoutExternalActions, int i) {
        this.switchIndex = i;
        this.actions = dOMCheckoutExternalActions;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls the extensions handler lambda$0, and indexes 1 to 4 call CheckoutView
        // handlers at index minus one, so 3 gives lambda$2; 5 or any other unmatched value gives
        // lambda$4.
        switch (this.switchIndex) {
            case 0:
                return CheckoutViewModelExtensionsKt.CheckoutViewModelExtensions$lambda$0(this.actions);
            case 1:
                return CheckoutViewKt.CheckoutView$lambda$0(this.actions);
            case 2:
                return CheckoutViewKt.CheckoutView$lambda$1(this.actions);
            case 3:
                return CheckoutViewKt.CheckoutView$lambda$2(this.actions);
            case 4:
                return CheckoutViewKt.CheckoutView$lambda$3(this.actions);
            default:
                return CheckoutViewKt.CheckoutView$lambda$4(this.actions);
        }
    }
}
