/*
 * Adapts a Kotlin Function1 taking a String into a call on CustomerCheckoutVehicleInputFragment,
 * choosing the phone-number or opt-in-phone handler by kind and returning that handler's result as
 * the function's result.
 */
package com.bralenor.storecheckin.duc.fragments;

import kotlin.jvm.functions.Function1;

public final class CustomerCheckoutVehicleInputStringCallback implements Function1 {

    // Selects which fragment handler this callback forwards to.
    public final int kind;

    public final CustomerCheckoutVehicleInputFragment fragment;

    public CustomerCheckoutVehicleInputStringCallback(CustomerCheckoutVehicleInputFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException here, while null passes the cast
                // and reaches the handler.
                return CustomerCheckoutVehicleInputFragment.onPhoneNumberUpdated(this.fragment, (String) obj);
            default:
                return CustomerCheckoutVehicleInputFragment.onOptInPhoneChanged(this.fragment, (String) obj);
        }
    }
}
