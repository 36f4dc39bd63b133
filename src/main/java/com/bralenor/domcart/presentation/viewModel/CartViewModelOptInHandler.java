/*
 * A single-argument function that takes an OptInsState and combines it with a value captured at
 * construction, standing in for two CartViewModel lambdas. classId 0 expects the captured source
 * to be a Cart; any other value expects a PresentationRequestState. The cast only happens inside
 * invoke, so a mismatch surfaces on invocation rather than at construction.
 */
package com.bralenor.domcart.presentation.viewModel;

import com.bralenor.domcart.presentation.state.OptInsState;
import com.bralenor.domcommons.domain.models.cart.Cart;
import com.bralenor.domcommons.presentation.PresentationRequestState;

import kotlin.jvm.functions.Function1;

public final class CartViewModelOptInHandler implements Function1 {
    // Selects which lambda body this shared function forwards to
    public final int classId;
    /**
     * Untyped. It holds a Cart when classId is 0 and a PresentationRequestState otherwise.
     */
    public final Object source;

    public CartViewModelOptInHandler(Object obj, int i) {
        this.classId = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches cast the incoming argument to OptInsState, so any other argument type
        // fails whichever branch is chosen.
        switch (this.classId) {
            case 0:
                return CartViewModel$fetchCartInformation$1$result$1$1.applyCartOptIns((Cart) this.source, (OptInsState) obj);
            default:
                return CartViewModel$selectOptIn$1.applyRequestState((PresentationRequestState) this.source, (OptInsState) obj);
        }
    }
}
