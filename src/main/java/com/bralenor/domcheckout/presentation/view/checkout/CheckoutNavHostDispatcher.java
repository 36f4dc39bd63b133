/*
 * Wraps a two-argument Function2 callback as a one-argument Function1, pairing the stored callback
 * with the incoming value before calling one of seven static functions chosen by the constructor's
 * selector. Cases 0 and 1 send vehicle field text or a vehicle validation result to
 * CheckoutWithStepsViewKt. Case 2 onward passes a b0 to route-configuring functions in
 * DOMFullScreenNavHostKt.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import androidx.navigation.b0;

import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckoutNavHostDispatcher implements Function1 {
    public final int selector;
    public final Function2 callback;

    public CheckoutNavHostDispatcher(int i, Function2 function2) {
        this.selector = i;
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return CheckoutWithStepsViewKt.onVehicleFieldChange(this.callback, (String) obj);
            case 1:
                return CheckoutWithStepsViewKt.onVehicleValidation(this.callback, (VehicleValidationType) obj);
            case 2:
                // Case 2 through the default all cast to b0, so swapping their selectors still
                // runs without error but configures a different route.
                return DOMFullScreenNavHostKt.configureMainRoute(this.callback, (b0) obj);
            case 3:
                return DOMFullScreenNavHostKt.configureCheckoutRoute(this.callback, (b0) obj);
            case 4:
                return DOMFullScreenNavHostKt.configureDealsRoute(this.callback, (b0) obj);
            case 5:
                return DOMFullScreenNavHostKt.configureTrackerRoute(this.callback, (b0) obj);
            // Selectors of 6 or more, and negative ones, all configure the profile route.
            default:
                return DOMFullScreenNavHostKt.configureProfileRoute(this.callback, (b0) obj);
        }
    }
}
