/*
 * Binds a CheckoutViewModel to one of four two-argument validation handlers, each taking a form
 * state and a validation type. The index given at construction selects the handler; invoke casts
 * both arguments to the types that handler expects and returns its result.
 */
package com.bralenor.domcheckout.presentation.extensions;

import com.bralenor.domcheckout.presentation.state.CardInfoFormState;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutViewKt;
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domcommons.utils.ContactInfoValidationType;

import kotlin.jvm.functions.Function2;

public final class CheckoutViewModelValidationLambda implements Function2 {
    public final CheckoutViewModel viewModel;

    public CheckoutViewModelValidationLambda(CheckoutViewModel checkoutViewModel, int i) {
        this.switchIndex = i;
        this.viewModel = checkoutViewModel;
    }

    public final int switchIndex;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 takes the contact form to the extensions file; indexes 1 and 2 both take card
        // form arguments but call different CheckoutView handlers (lambda$53 and lambda$54); any
        // other index, 3 included, goes to the vehicle handler.
        switch (this.switchIndex) {
            case 0:
                return CheckoutViewModelExtensionsKt.CheckoutViewModelExtensions$lambda$7(this.viewModel, (ContactInfoFormState) obj, (ContactInfoValidationType) obj2);
            case 1:
                return CheckoutViewKt.CheckoutView$lambda$53(this.viewModel, (CardInfoFormState) obj, (CardValidationType) obj2);
            case 2:
                return CheckoutViewKt.CheckoutView$lambda$54(this.viewModel, (CardInfoFormState) obj, (CardValidationType) obj2);
            default:
                return CheckoutViewKt.CheckoutView$lambda$55(this.viewModel, (VehicleInfoFormState) obj, (VehicleValidationType) obj2);
        }
    }
}
