/*
 * Passes a Koin Scope and a second argument cast to org.koin.core.parameter.a to one of thirty
 * DOMCheckoutDI provider methods, chosen by the index fixed when the instance is built, and
 * returns whatever that provider produces. Every branch takes the same argument types, so each
 * instance fits wherever a two-argument Koin definition is expected. The index is the only state
 * and never changes after construction.
 */
package com.bralenor.domcheckout.infrastructure;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

public final class KoinScopeDispatcher implements Function2 {
    /**
     * Not range-checked: any value outside 0 to 28 selects the default branch, which calls
     * providePointRedemptionVerificationCodeProvider.
     */
    public final int caseIndex;
    public KoinScopeDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Example: new KoinScopeDispatcher(1).invoke(scope, params) returns
        // DOMCheckoutDI.providePlaceOrderUseCase(scope, params), while index 30 or -1 returns
        // providePointRedemptionVerificationCodeProvider(scope, params).
        switch(caseIndex) {
            case 0: {
                // p0 must be a Scope and p1 an org.koin.core.parameter.a. Both casts run before
                // the provider, so a wrong type fails with ClassCastException and nothing is
                // created.
                return DOMCheckoutDI.provideHandleInvalidPaymentFeatureFlagUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 1: {
                return DOMCheckoutDI.providePlaceOrderUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 2: {
                return DOMCheckoutDI.provideCvvPreCheckFeatureFlagUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 3: {
                // No result is cached here, so each invoke calls the provider method again.
                return DOMCheckoutDI.provideBackendPaymentMethodsForFutureOrderFeatureFlagUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 4: {
                return DOMCheckoutDI.provideFutureOrderChargeMessageFeatureFlagUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 5: {
                return DOMCheckoutDI.provideCreateTipConfigUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 6: {
                return DOMCheckoutDI.provideEnablePreSelectedPaymentFeatureFlagUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 7: {
                return DOMCheckoutDI.provideSendPushOptInOnPlaceOrderFeatureFlagUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 8: {
                return DOMCheckoutDI.provideRecaptchaValidationFlagUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 9: {
                return DOMCheckoutDI.provideValidatePaymentTypeForCartUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 10: {
                return DOMCheckoutDI.provideCopyAndPayProvider((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 11: {
                return DOMCheckoutDI.provideLocalOrderUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 12: {
                return DOMCheckoutDI.provideCheckoutDataUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 13: {
                return DOMCheckoutDI.provideTokenizeCardUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 14: {
                return DOMCheckoutDI.provideCardValidator((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 15: {
                return DOMCheckoutDI.provideGetCustomerCardsUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 16: {
                return DOMCheckoutDI.provideCheckIntentUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 17: {
                return DOMCheckoutDI.providePaymentLimitUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 18: {
                return DOMCheckoutDI.provideCheckoutProvider((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 19: {
                return DOMCheckoutDI.provideGiftCardsUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 20: {
                return DOMCheckoutDI.provideCreateCopyAndPaySessionUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 21: {
                return DOMCheckoutDI.provideCustomerInfoProvider((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 22: {
                return DOMCheckoutDI.provideCheckIntentProvider((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 23: {
                return DOMCheckoutDI.provideCreditCardProvider((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 24: {
                return DOMCheckoutDI.provideStJudeRoundUpCheckoutDataProvider(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 25: {
                return DOMCheckoutDI.provideStJudeRoundUpCheckoutUseCase(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
            case 26: {
                return DOMCheckoutDI.providePaymentProvider((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 27: {
                return DOMCheckoutDI.providePointsRedemption2FAUseCase((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            case 28: {
                return DOMCheckoutDI.provideGiftCardProvider((Scope) p0,
                        (org.koin.core.parameter.a) p1);
            }
            default: {
                // Also reached for every index other than 0 to 28.
                return DOMCheckoutDI.providePointRedemptionVerificationCodeProvider(
                        (Scope) p0, (org.koin.core.parameter.a) p1);
            }
        }
    }
}
