/*
 * Turns a DeliveryAddressFormViewModel into no-argument Kotlin functions, each running one of four
 * form actions with the view model as its only argument. Kinds 0, 1 and 2 pick the first three
 * actions, and any other kind picks onFormFourthAction.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel;

import kotlin.jvm.functions.Function0;

public final class DeliveryAddressFormStateSupplier implements Function0 {
    // selects which target this instance forwards to
    public final int kind;
    public final DeliveryAddressFormViewModel viewModel;

    public DeliveryAddressFormStateSupplier(DeliveryAddressFormViewModel deliveryAddressFormViewModel, int i) {
        this.kind = i;
        this.viewModel = deliveryAddressFormViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 3, negatives and values above 3 all end in onFormFourthAction. The target's result
        // is returned as is.
        switch (this.kind) {
            case 0:
                return DeliveryAddressFormViewKt.onFormAction(this.viewModel);
            case 1:
                return DeliveryAddressFormViewKt.onFormSecondAction(this.viewModel);
            case 2:
                return DeliveryAddressFormViewKt.onFormThirdAction(this.viewModel);
            default:
                return DeliveryAddressFormViewKt.onFormFourthAction(this.viewModel);
        }
    }
}
