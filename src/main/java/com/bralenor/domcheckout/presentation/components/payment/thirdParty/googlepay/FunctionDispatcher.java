/*
 * Routes a two-argument call to one of thirty static functions, picked by a selector fixed at
 * construction, casting both arguments to the types that target takes and returning its result
 * unchanged. Targets include dependency factories taking a Koin scope and parameters, checkout
 * validation and saved-card callbacks, the validation lambdas of the PayPal, Paze and Venmo
 * content, and one GooglePay composable lambda. Since the selector never changes, each instance
 * acts as a single fixed function, and callers must pass arguments matching the types its branch
 * expects.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay;

import android.content.Context;

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory;
import com.bralenor.domcheckout.domain.model.SavedCustomerCard;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PayPalContentKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeContentKt;
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoContentKt;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType;
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsViewKt;
import com.bralenor.domcommons.infrastructure.di.DOMCommonsDI;
import com.bralenor.domcommons.utils.ContactInfoValidationType;
import com.bralenor.dompiecraftdsm.validations.Validation;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class FunctionDispatcher implements Function2 {
    // Chooses which target function invoke() forwards to.
    public final int selector;

    /**
     * Accepts any int; values 0 to 28 pick a named branch, and every other value, negative ones
     * included, falls to the default branch, so nothing is validated here.
     */
    public FunctionDispatcher(final int n) {
        this.selector = n;
    }

    /**
     * Both arguments are cast per branch, so a mismatch such as a String passed to selector 13,
     * which wants a CardValidationType and a Long, fails with ClassCastException only when invoke
     * runs.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.selector) {
            // Catches any selector above 28 or below 0 and sends it to the auth-state factory, so
            // the arguments must then be the Koin scope and parameter types.
            default: {
                return DOMCommonsDI.getAuthStateUseCase$lambda$0((org.koin.core.scope.a)o, (org.koin.core.parameter.a)o2);
            }
            // Selectors 26 to 28 and the default are the only branches taking Koin scope and
            // parameter arguments; all others take checkout values.
            case 28: {
                return DOMCommonsDI.getResolveTrackerActiveThemeUseCase$lambda$0((org.koin.core.scope.a)o, (org.koin.core.parameter.a)o2);
            }
            case 27: {
                return DOMCommonsDI.getResolveTrackerThemeOptionUseCase$lambda$0((org.koin.core.scope.a)o, (org.koin.core.parameter.a)o2);
            }
            case 26: {
                return DOMCommonsDI.provideDealProvider$lambda$0((org.koin.core.scope.a)o, (org.koin.core.parameter.a)o2);
            }
            // Selectors 13, 14, 24 and 25 all take a CardValidationType and a Long, so the
            // argument types cannot tell them apart and only the selector decides which lambda
            // runs.
            case 25: {
                return CheckoutWithStepsViewKt.PreviewUnprofiledCardValidationAlt$lambda$2((CardValidationType)o, (Long)o2);
            }
            case 24: {
                return CheckoutWithStepsViewKt.PreviewUnprofiledCardValidation$lambda$2((CardValidationType)o, (Long)o2);
            }
            case 23: {
                return CheckoutWithStepsViewKt.SavedCardSelectAction$lambda$0((SavedCustomerCard)o, (kotlin.jvm.functions.a)o2);
            }
            case 22: {
                return CheckoutWithStepsViewKt.PreviewSavedCardLabel$lambda$1((SavedCustomerCard)o, (Context)o2);
            }
            case 21: {
                return CheckoutWithStepsViewKt.ResolveSavedCardStatus$lambda$0((SavedCustomerCard)o, (List)o2);
            }
            // Selectors 9 and 20 both reach onGiftCardValidation yet pick different lambdas of it,
            // $lambda$0 and $lambda$1 respectively.
            case 20: {
                return CheckoutWithStepsViewKt.onGiftCardValidation$lambda$1((GiftCardValidationType)o, (Long)o2);
            }
            case 19: {
                return CheckoutWithStepsViewKt.PreviewUnprofiledContactValidation$lambda$6((ContactInfoFormState)o, (ContactInfoValidationType)o2);
            }
            case 18: {
                return CheckoutWithStepsViewKt.PreviewProfiledVehicleValidation$lambda$2((VehicleValidationType)o, (Long)o2);
            }
            case 17: {
                return CheckoutWithStepsViewKt.PreviewProfiledAnalyticsCategory$lambda$1((AnalyticsCategory)o, (String)o2);
            }
            case 16: {
                return CheckoutWithStepsViewKt.applyAmountValidation$lambda$0((Double)o, (Validation)o2);
            }
            case 15: {
                return CheckoutWithStepsViewKt.validateContactInfoInput$lambda$0((String)o, (ContactInfoValidationType)o2);
            }
            case 14: {
                return CheckoutWithStepsViewKt.onCardValidation$lambda$2((CardValidationType)o, (Long)o2);
            }
            case 13: {
                return CheckoutWithStepsViewKt.CardValidationTimeAction$lambda$0((CardValidationType)o, (Long)o2);
            }
            case 12: {
                return CheckoutWithStepsViewKt.SavedCardPreviewAction$lambda$0((SavedCustomerCard)o, (kotlin.jvm.functions.a)o2);
            }
            case 11: {
                return CheckoutWithStepsViewKt.SavedCardLabel$lambda$0((SavedCustomerCard)o, (Context)o2);
            }
            case 10: {
                return CheckoutWithStepsViewKt.ResolveCardStatus$lambda$0((SavedCustomerCard)o, (List)o2);
            }
            case 9: {
                return CheckoutWithStepsViewKt.onGiftCardValidation$lambda$0((GiftCardValidationType)o, (Long)o2);
            }
            case 8: {
                return CheckoutWithStepsViewKt.ContactInfoChanged$lambda$0((ContactInfoFormState)o, (ContactInfoValidationType)o2);
            }
            case 7: {
                return CheckoutWithStepsViewKt.vehicleValidationAction$lambda$2((VehicleValidationType)o, (Long)o2);
            }
            case 6: {
                return CheckoutWithStepsViewKt.analyticsEventAction((AnalyticsCategory)o, (String)o2);
            }
            case 5: {
                return CheckoutWithStepsViewKt.previewUnprofiledDoubleValidation$lambda$7((Double)o, (Validation)o2);
            }
            case 4: {
                return CheckoutWithStepsViewKt.ContactTextValidation$lambda$0((String)o, (ContactInfoValidationType)o2);
            }
            // Selectors 1, 2, 3, 5 and 16 share the Double and Validation argument pair, each
            // bound to a different screen's validation lambda.
            case 3: {
                return VenmoContentKt.VenmoContent$lambda$3((Double)o, (Validation)o2);
            }
            case 2: {
                return PazeContentKt.PazeContent$lambda$4((Double)o, (Validation)o2);
            }
            case 1: {
                return PayPalContentKt.PayPalContent$lambda$4((Double)o, (Validation)o2);
            }
            // Selector 0 alone forwards to a composable lambda, taking androidx.compose.runtime.p
            // and Integer just as the ComposableCallAdapter targets do.
            case 0: {
                return ComposableSingletons$GooglePayContentKt.googlePayContentLambda((androidx.compose.runtime.p)o, (Integer)o2);
            }
        }
    }
}
