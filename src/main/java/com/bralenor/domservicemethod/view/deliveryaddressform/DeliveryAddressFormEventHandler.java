/*
 * Binds a DeliveryAddressFormViewModel into one-argument Kotlin functions that forward form input.
 * Kinds 0 and 1 send a String to one of two text-input handlers, and any other kind sends a
 * DeliveryAddressFormEvent to dispatchFormEvent. The view model always goes first.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormEvent;
import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel;

import kotlin.jvm.functions.Function1;

public final class DeliveryAddressFormEventHandler implements Function1 {
    // selects which target this instance forwards to
    public final int kind;
    public final DeliveryAddressFormViewModel viewModel;

    public DeliveryAddressFormEventHandler(DeliveryAddressFormViewModel deliveryAddressFormViewModel, int i) {
        this.kind = i;
        this.viewModel = deliveryAddressFormViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 select distinct handlers. Kind 2, negatives and larger values all reach
        // dispatchFormEvent, so such an instance must receive events, not Strings.
        switch (this.kind) {
            case 0:
                return DeliveryAddressFormViewKt.onFormStringInput(this.viewModel, (String) obj);
            case 1:
                return DeliveryAddressFormViewKt.onFormSecondStringInput(this.viewModel, (String) obj);
            default:
                return DeliveryAddressFormViewKt.dispatchFormEvent(this.viewModel, (DeliveryAddressFormEvent) obj);
        }
    }
}
