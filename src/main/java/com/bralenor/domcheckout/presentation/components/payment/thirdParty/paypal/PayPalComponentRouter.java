/*
 * Packs many single-argument callbacks into one Function1: the classId given at construction fixes
 * which top-level function invoke calls, and the argument is cast to that function's parameter
 * type and passed on. Whatever the target returns is returned unchanged. No state beyond classId
 * is kept, so one instance can be invoked any number of times.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal;

import android.content.Context;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeContentKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoContentKt;
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodRadioButtonKt;
import com.bralenor.domcheckout.presentation.components.payment.warnings.PaymentMethodWarningsKt;
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState;
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState;
import com.bralenor.domcheckout.presentation.view.StoreInfoScreenKt;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutViewKt;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsViewKt;
import com.bralenor.domcommons.domain.models.PaymentMethodItem;
import com.bralenor.domcommons.domain.models.StoreInfo;
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState;

import kotlin.jvm.functions.Function1;

// Routes a single argument to one of several component callbacks, selected by classId.
public final class PayPalComponentRouter implements Function1 {
    /**
     * The selector covers cases 0 to 28; any other value, such as -1 or 40, runs the default case
     * and casts the argument to DeliveryInfoFormState.
     */
    public final int classId;

    public PayPalComponentRouter(int classId) {
        this.classId = classId;
    }

    /**
     * The argument's type is not checked at construction, so a wrong one, for example a Context
     * with classId 0, fails only here with a ClassCastException. A null argument passes every cast
     * and is handed on as null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Cases 0 to 5 each take a String: two go to PayPalContentKt, two to PazeContentKt and
            // two to VenmoContentKt.
            case 0:
                return PayPalContentKt.onTipTextChanged((String) obj);
            case 1:
                return PayPalContentKt.alwaysTrueString((String) obj);
            case 2:
                return PazeContentKt.onPazeTextChanged((String) obj);
            case 3:
                return PazeContentKt.isTipInputValid((String) obj);
            case 4:
                return VenmoContentKt.isTypedLessThanThreshold0((String) obj);
            case 5:
                return VenmoContentKt.isTypedLessThanThreshold((String) obj);
            // Cases 6 to 15 all call PaymentMethodRadioButtonKt, and the argument type changes
            // between cases: PaymentMethodItem, c0 or Context.
            case 6:
                return PaymentMethodRadioButtonKt.selectPaymentMethodItem((PaymentMethodItem) obj);
            case 7:
                return PaymentMethodRadioButtonKt.applyRadioButtonSemantics((c0) obj);
            case 8:
                return PaymentMethodRadioButtonKt.emptyLimitTextCash((Context) obj);
            case 9:
                return PaymentMethodRadioButtonKt.paymentMethodItem((PaymentMethodItem) obj);
            case 10:
                return PaymentMethodRadioButtonKt.buildLimitTextPaypal((Context) obj);
            case 11:
                return PaymentMethodRadioButtonKt.paypalPaymentMethodItem((PaymentMethodItem) obj);
            case 12:
                return PaymentMethodRadioButtonKt.emptyLimitTextVenmo((Context) obj);
            case 13:
                return PaymentMethodRadioButtonKt.venmoPaymentMethodItem((PaymentMethodItem) obj);
            case 14:
                return PaymentMethodRadioButtonKt.buildLimitTextCashApp((Context) obj);
            case 15:
                return PaymentMethodRadioButtonKt.cashAppPaymentMethodItem((PaymentMethodItem) obj);
            case 16:
                return PaymentMethodWarningsKt.ignoreSemanticsContent((c0) obj);
            // Case 17 passes the String to a static method on StJudeCheckoutCardActionState, not
            // to a Kt file class.
            case 17:
                return StJudeCheckoutCardActionState.ignoreTrackedElement((String) obj);
            // Cases 18 to 22 go to StoreInfoScreenKt; four take a c0 and case 20 takes a
            // FullScreenDataState.
            case 18:
                return StoreInfoScreenKt.clearLayoutAndGestureSemantics((c0) obj);
            case 19:
                return StoreInfoScreenKt.ignoreStoreHoursItemSemantics((c0) obj);
            case 20:
                return StoreInfoScreenKt.ignoreFullScreenDataState((FullScreenDataState) obj);
            case 21:
                return StoreInfoScreenKt.applyStoreInfoSemantics((c0) obj);
            case 22:
                return StoreInfoScreenKt.doNothingAppInstall((c0) obj);
            case 23:
                return CheckoutViewKt.markContentSemantics((c0) obj);
            case 24:
                return CheckoutViewKt.applyCheckoutSemantics((c0) obj);
            // Cases 25 to 27 pass a String to CheckoutWithStepsViewKt, and case 28 passes a
            // StoreInfo.
            case 25:
                return CheckoutWithStepsViewKt.handleCheckoutStepText((String) obj);
            case 26:
                return CheckoutWithStepsViewKt.handleCheckoutStepInput((String) obj);
            case 27:
                return CheckoutWithStepsViewKt.ignoreCouponValidationContainer((String) obj);
            case 28:
                return CheckoutWithStepsViewKt.ignoreState((StoreInfo) obj);
            // Runs for 29 and for every value outside 0 to 28, so an unknown classId is never
            // reported and shows up only as a ClassCastException when the argument is not a
            // DeliveryInfoFormState.
            default:
                return CheckoutWithStepsViewKt.previewUnprofiledDeliveryState((DeliveryInfoFormState) obj);
        }
    }
}
