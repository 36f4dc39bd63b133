/*
 * Turns a ConfirmDeliveryAddressViewModel into a one-argument Kotlin function. Kind 0 routes the
 * argument to the view-effect function and any other kind routes it to the event handler. Both
 * targets live in ConfirmDeliveryAddressViewKt and take the view model first.
 */
package com.bralenor.domservicemethod.view.confirmdeliveryaddress;

import androidx.compose.runtime.k0;

import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressEvent;
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmDeliveryAddressViewModel;

import kotlin.jvm.functions.Function1;

public final class ConfirmDeliveryAddressHandler implements Function1 {
    // selects which target this instance forwards to
    public final int kind;
    public final ConfirmDeliveryAddressViewModel viewModel;

    public ConfirmDeliveryAddressHandler(ConfirmDeliveryAddressViewModel confirmDeliveryAddressViewModel, int i) {
        this.kind = i;
        this.viewModel = confirmDeliveryAddressViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast happens after the branch is picked, so an instance must always be given the
        // type that matches its kind: k0 for 0, a ConfirmDeliveryAddressEvent for everything else.
        // Otherwise a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return ConfirmDeliveryAddressViewKt.confirmDeliveryAddressViewEffect(this.viewModel, (k0) obj);
            default:
                return ConfirmDeliveryAddressViewKt.onConfirmDeliveryAddressEvent(this.viewModel, (ConfirmDeliveryAddressEvent) obj);
        }
    }
}
