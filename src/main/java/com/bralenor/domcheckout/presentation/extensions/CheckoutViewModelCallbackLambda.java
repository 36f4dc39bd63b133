/*
 * Turns one CheckoutViewModel into many single-argument callbacks for the checkout screens, with
 * each instance bound to one handler by an index chosen when it is built. Invocation casts the
 * incoming value to the type that handler expects and passes it, together with the captured view
 * model, straight through; the handler's return value is returned unchanged. Several instances can
 * hold the same view model, so they all act on that one object.
 */
package com.bralenor.domcheckout.presentation.extensions;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.k0;

import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.domain.model.giftcard.GiftCard;
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState;
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType;
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType;
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutViewKt;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsViewKt;
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domcommons.utils.ContactInfoValidationType;

import kotlin.jvm.functions.Function1;

public final class CheckoutViewModelCallbackLambda implements Function1 {
    /**
     * Shared receiver passed as the first argument to every handler; it is never replaced after
     * construction.
     */
    public final CheckoutViewModel viewModel;

    public CheckoutViewModelCallbackLambda(CheckoutViewModel checkoutViewModel, int i) {
        this.switchIndex = i;
        this.viewModel = checkoutViewModel;
    }

    /**
     * Picks the handler in invoke. Indexes 0 to 4 map to the extension handlers lambda$2 to
     * lambda$6 (index plus 2), indexes 5 to 23 map to the CheckoutView handlers lambda$34 to
     * lambda$52 (index plus 29), and indexes 24 to 26 map to the step view handlers lambda$0 to
     * lambda$2; for example, index 10 yields CheckoutView$lambda$39.
     */
    public final int switchIndex;

    @Override
    public final Object invoke(Object obj) {
        // If a value's runtime type does not match the cast for the selected index,
        // ClassCastException is thrown before the handler runs.
        switch (this.switchIndex) {
            case 0:
                return CheckoutViewModelExtensionsKt.CheckoutViewModelExtensions$lambda$2(this.viewModel, (String) obj);
            case 1:
                return CheckoutViewModelExtensionsKt.CheckoutViewModelExtensions$lambda$3(this.viewModel, (ContactInfoValidationType) obj);
            case 2:
                return CheckoutViewModelExtensionsKt.CheckoutViewModelExtensions$lambda$4(this.viewModel, (String) obj);
            case 3:
                return CheckoutViewModelExtensionsKt.CheckoutViewModelExtensions$lambda$5(this.viewModel, (String) obj);
            case 4:
                return CheckoutViewModelExtensionsKt.CheckoutViewModelExtensions$lambda$6(this.viewModel, (DominosRewardValidationType) obj);
            case 5:
                return CheckoutViewKt.CheckoutView$lambda$34(this.viewModel, (String) obj);
            case 6:
                return CheckoutViewKt.CheckoutView$lambda$35(this.viewModel, (GiftCard) obj);
            case 7:
                // The argument must be a non-null Boolean because it is unboxed before the call,
                // so null throws NullPointerException.
                return CheckoutViewKt.CheckoutView$lambda$36(this.viewModel, ((Boolean) obj).booleanValue());
            case 8:
                return CheckoutViewKt.CheckoutView$lambda$37(this.viewModel, (GiftCardValidationType) obj);
            case 9:
                return CheckoutViewKt.CheckoutView$lambda$38(this.viewModel, (GiftCardsUIState) obj);
            case 10:
                // Same unboxing rule as above, for an Integer.
                return CheckoutViewKt.CheckoutView$lambda$39(this.viewModel, ((Integer) obj).intValue());
            case 11:
                // ActivityResult handlers sit at indexes 11, 17, 23 and 24 to 26; since the cast
                // succeeds for each, picking the wrong index sends the result to another handler
                // with no type error.
                return CheckoutViewKt.CheckoutView$lambda$40(this.viewModel, (ActivityResult) obj);
            case 12:
                return CheckoutViewKt.CheckoutView$lambda$41(this.viewModel, (SavedCustomerCard) obj);
            case 13:
                return CheckoutViewKt.CheckoutView$lambda$42(this.viewModel, (CardValidationType) obj);
            case 14:
                return CheckoutViewKt.CheckoutView$lambda$43(this.viewModel, (CardValidationType) obj);
            case 15:
                return CheckoutViewKt.CheckoutView$lambda$44(this.viewModel, (DominosRewardValidationType) obj);
            case 16:
                return CheckoutViewKt.CheckoutView$lambda$45(this.viewModel, (CardValidationType) obj);
            case 17:
                return CheckoutViewKt.CheckoutView$lambda$46(this.viewModel, (ActivityResult) obj);
            case 18:
                return CheckoutViewKt.CheckoutView$lambda$47(this.viewModel, (k0) obj);
            case 19:
                return CheckoutViewKt.CheckoutView$lambda$48(this.viewModel, (String) obj);
            case 20:
                return CheckoutViewKt.CheckoutView$lambda$49(this.viewModel, (DeliveryInfoFormState) obj);
            case 21:
                return CheckoutViewKt.CheckoutView$lambda$50(this.viewModel, (String) obj);
            case 22:
                return CheckoutViewKt.CheckoutView$lambda$51(this.viewModel, (VehicleValidationType) obj);
            case 23:
                return CheckoutViewKt.CheckoutView$lambda$52(this.viewModel, (ActivityResult) obj);
            case 24:
                return CheckoutWithStepsViewKt.CheckoutWithStepsView$lambda$0(this.viewModel, (ActivityResult) obj);
            case 25:
                return CheckoutWithStepsViewKt.CheckoutWithStepsView$lambda$1(this.viewModel, (ActivityResult) obj);
            case 26:
                return CheckoutWithStepsViewKt.CheckoutWithStepsView$lambda$2(this.viewModel, (ActivityResult) obj);
            // Index 27 and any unlisted value, negatives included, fall through to the fourth step
            // view handler.
            default:
                return CheckoutWithStepsViewKt.CheckoutWithStepsView$lambda$3(this.viewModel, (k0) obj);
        }
    }
}
