/*
 * Serves as a two-argument callback whose behaviour is picked by the index fixed at construction.
 * Indices 0 to 22 each pass a Koin Scope and a second argument cast to org.koin.core.parameter.a
 * to one DOMCheckoutDI provider method and return what it builds, matching the two-argument form
 * Koin uses for definitions. Index 23 and above forward other pairs: a form state with a
 * validation type, a string with a card validation type, a Double with a Validation, or a Composer
 * with an Integer. No target is held, so the index is the only state.
 */
package com.bralenor.domcheckout.infrastructure;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions;
import com.bralenor.domcheckout.presentation.actions.PaymentActions;
import com.bralenor.domcheckout.presentation.components.TipComponentKt;
import com.bralenor.domcheckout.presentation.components.checkoutCard.ComposableSingletons$CheckoutCardKt;
import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState;
import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentActionState;
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState;
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType;
import com.bralenor.domcommons.utils.ContactInfoValidationType;
import com.bralenor.dompiecraftdsm.validations.Validation;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

public final class DOMCheckoutDispatcher implements Function2 {
    /**
     * Not range-checked, so values below 0 or above 28 also land in the default branch.
     */
    public final int caseIndex;
    public DOMCheckoutDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Example: built with 19 and invoked as (scope, params), it returns
        // DOMCheckoutDI.provideSavedCardAdapter(scope, params); built with 27 and invoked as
        // (composer, 0), it returns renderCheckoutTitle(composer, 0).
        switch(caseIndex) {
            case 0: {
                // Both casts run before the provider is called, so a p0 that is not a Scope throws
                // ClassCastException before anything is built.
                return DOMCheckoutDI.provideGiftCardsFeatureUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 1: {
                return DOMCheckoutDI.provideVehicleOptionsMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 2: {
                return DOMCheckoutDI.provideOrderLoyaltyMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 3: {
                return DOMCheckoutDI.provideGiftCardBalanceInquiryMapper(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 4: {
                return DOMCheckoutDI.provideGiftCardListMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 5: {
                return DOMCheckoutDI.provideGiftCardAppliedListMapper(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 6: {
                return DOMCheckoutDI.provideGiftCardBalanceAppliedMapper(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 7: {
                return DOMCheckoutDI.provideTrackerDisplayCopyMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 8: {
                return DOMCheckoutDI.provideCopyAndPaySessionMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 9: {
                return DOMCheckoutDI.provideSavedCustomerCardMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 10: {
                return DOMCheckoutDI.provideCustomerCardsMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 11: {
                return DOMCheckoutDI.provideStJudeCheckoutRoundUpReleaseFlagUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 12: {
                return DOMCheckoutDI.provideTipDataMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 13: {
                return DOMCheckoutDI.provideCartEstimatedWaitMinutesMapper(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 14: {
                return DOMCheckoutDI.provideCheckoutDataMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 15: {
                return DOMCheckoutDI.provideOrderMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 16: {
                return DOMCheckoutDI.provideStJudeRoundUpCheckoutDataMapper(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 17: {
                return DOMCheckoutDI.provideStJudeRoundUpAddToCheckoutDataMapper(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 18: {
                return DOMCheckoutDI.provideAutoClaimedOfferMapper((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 19: {
                return DOMCheckoutDI.provideSavedCardAdapter((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 20: {
                return DOMCheckoutDI.provideDeleteCreditCardUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 21: {
                return DOMCheckoutDI.provideUpdateCreditCardUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 22: {
                return DOMCheckoutDI.providePaypalFeatureUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 23: {
                // From this branch on, the arguments are no longer a Scope and parameters, and
                // callers must know which pair each index expects.
                return ContactInformationFormActions.defaultOnStateChanged(
                        (ContactInfoFormState) p0, (ContactInfoValidationType) p1);
            }
            case 24: {
                return PaymentActions.noOp((String) p0, (CardValidationType) p1);
            }
            case 25: {
                // p0 is cast to the boxed Double, so a null value passes the cast and reaches the
                // method as null.
                return TipComponentKt.noOpPreviewChangeV2((Double) p0, (Validation) p1);
            }
            case 26: {
                return TipComponentKt.noOpPreviewChange((Double) p0, (Validation) p1);
            }
            case 27: {
                // Composer is the Compose runtime type. The Integer second argument is passed on
                // boxed.
                return ComposableSingletons$CheckoutCardKt.renderCheckoutTitle(
                        (Composer) p0, (Integer) p1);
            }
            case 28: {
                return PaymentActionState.ignoreCardValidation((String) p0,
                        (CardValidationType) p1);
            }
            default: {
                // Runs for index 29 and any other index not listed above.
                return CardPaymentActionState.noOpAutofillCallback((String) p0,
                        (CardValidationType) p1);
            }
        }
    }
}
