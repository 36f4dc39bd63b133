/*
 * Supplies zero-argument callbacks for the checkout screens, with each one bound to one
 * CheckoutViewModel and to one handler by an index fixed at construction. Calling invoke takes no
 * input; it hands the captured view model to the selected handler and returns whatever that
 * handler returns.
 */
package com.bralenor.domcheckout.presentation.extensions;

import com.bralenor.domcheckout.presentation.view.checkout.CheckoutViewKt;
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;

import kotlin.jvm.functions.Function0;

public final class CheckoutViewModelGetterLambda implements Function0 {
    /**
     * The only captured value, and the only argument handed to each handler.
     */
    public final CheckoutViewModel viewModel;

    /**
     * The selector comes second in the argument list but is stored first; the two assignments do
     * not depend on each other.
     */
    public CheckoutViewModelGetterLambda(CheckoutViewModel checkoutViewModel, int i) {
        this.switchIndex = i;
        this.viewModel = checkoutViewModel;
    }

    /**
     * Index 0 maps to the extension handler lambda$1, and indexes 1 to 28 map to CheckoutView
     * handlers at index plus 4, so 1 gives lambda$5, 12 gives lambda$16 and 28 gives lambda$32.
     */
    public final int switchIndex;

    @Override
    public final Object invoke() {
        // No argument is cast here, so any exception comes from the selected handler rather than
        // from this dispatch.
        switch (this.switchIndex) {
            // The only branch that calls into the extensions file rather than CheckoutView.
            case 0:
                return CheckoutViewModelExtensionsKt.CheckoutViewModelExtensions$lambda$1(this.viewModel);
            case 1:
                return CheckoutViewKt.CheckoutView$lambda$5(this.viewModel);
            case 2:
                return CheckoutViewKt.CheckoutView$lambda$6(this.viewModel);
            case 3:
                return CheckoutViewKt.CheckoutView$lambda$7(this.viewModel);
            case 4:
                return CheckoutViewKt.CheckoutView$lambda$8(this.viewModel);
            case 5:
                return CheckoutViewKt.CheckoutView$lambda$9(this.viewModel);
            case 6:
                return CheckoutViewKt.CheckoutView$lambda$10(this.viewModel);
            case 7:
                return CheckoutViewKt.CheckoutView$lambda$11(this.viewModel);
            case 8:
                return CheckoutViewKt.CheckoutView$lambda$12(this.viewModel);
            case 9:
                return CheckoutViewKt.CheckoutView$lambda$13(this.viewModel);
            case 10:
                return CheckoutViewKt.CheckoutView$lambda$14(this.viewModel);
            case 11:
                return CheckoutViewKt.CheckoutView$lambda$15(this.viewModel);
            case 12:
                return CheckoutViewKt.CheckoutView$lambda$16(this.viewModel);
            case 13:
                return CheckoutViewKt.CheckoutView$lambda$17(this.viewModel);
            case 14:
                return CheckoutViewKt.CheckoutView$lambda$18(this.viewModel);
            case 15:
                return CheckoutViewKt.CheckoutView$lambda$19(this.viewModel);
            case 16:
                return CheckoutViewKt.CheckoutView$lambda$20(this.viewModel);
            case 17:
                return CheckoutViewKt.CheckoutView$lambda$21(this.viewModel);
            case 18:
                return CheckoutViewKt.CheckoutView$lambda$22(this.viewModel);
            case 19:
                return CheckoutViewKt.CheckoutView$lambda$23(this.viewModel);
            case 20:
                return CheckoutViewKt.CheckoutView$lambda$24(this.viewModel);
            case 21:
                return CheckoutViewKt.CheckoutView$lambda$25(this.viewModel);
            case 22:
                return CheckoutViewKt.CheckoutView$lambda$26(this.viewModel);
            case 23:
                return CheckoutViewKt.CheckoutView$lambda$27(this.viewModel);
            case 24:
                return CheckoutViewKt.CheckoutView$lambda$28(this.viewModel);
            case 25:
                return CheckoutViewKt.CheckoutView$lambda$29(this.viewModel);
            case 26:
                return CheckoutViewKt.CheckoutView$lambda$30(this.viewModel);
            case 27:
                return CheckoutViewKt.CheckoutView$lambda$31(this.viewModel);
            case 28:
                return CheckoutViewKt.CheckoutView$lambda$32(this.viewModel);
            // Index 29 reaches lambda$33, which keeps the plus-4 pattern, and so does any other
            // unmatched value, negatives included.
            default:
                return CheckoutViewKt.CheckoutView$lambda$33(this.viewModel);
        }
    }
}
