/*
 * Forwards a two-argument call to one of thirty DOMCommonsDI providers, picked by an index stored
 * when the instance is created. invoke first casts its arguments to org.koin.core.scope.a and
 * org.koin.core.parameter.a, then passes both as they are to the chosen provider. Whatever that
 * provider returns comes back unchanged as Object. The class holds no state beyond the index and
 * calls no provider until invoke runs.
 */
package com.bralenor.domcommons.infrastructure.di;

import kotlin.jvm.functions.Function2;

// Routes a Koin definition lambda to the DOMCommonsDI factory selected by caseIndex.
public final class DOMCommonsDiDispatcherD implements Function2 {
    /**
     * Never reassigned after construction. For example, 14 always reaches
     * provideAutoAssignStoreUseCase and 21 always reaches provideCartOperationsUseCase.
     */
    public final int caseIndex;

    /**
     * The index is kept exactly as passed. Range is not enforced, so unknown values are handled
     * only by the default branch.
     */
    public DOMCommonsDiDispatcherD(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts come before any branching, so a bad argument type fails the same way whatever
        // the index is. Nulls are passed on untouched.
        org.koin.core.scope.a scope = (org.koin.core.scope.a) obj;
        org.koin.core.parameter.a parameters = (org.koin.core.parameter.a) obj2;
        // Each of cases 0 to 28 returns one provider's result directly. There is no fallthrough
        // between cases and no step after the switch.
        switch (this.caseIndex) {
            case 0:
                return DOMCommonsDI.provideTermsOfUseViewModel(scope, parameters);
            case 1:
                return DOMCommonsDI.provideCustomerProvider(scope, parameters);
            case 2:
                return DOMCommonsDI.provideWaterfallUpsellViewModel(scope, parameters);
            case 3:
                return DOMCommonsDI.provideGetPasswordPolicyUseCase(scope, parameters);
            case 4:
                return DOMCommonsDI.provideStorageInteractor(scope, parameters);
            case 5:
                return DOMCommonsDI.provideGetStoreInfoUseCase(scope, parameters);
            case 6:
                return DOMCommonsDI.provideViewModelStore(scope, parameters);
            case 7:
                return DOMCommonsDI.provideAddressInfoUseCase(scope, parameters);
            case 8:
                return DOMCommonsDI.provideGetRecaptchaTokenUseCase(scope, parameters);
            case 9:
                return DOMCommonsDI.provideCustomerUseCase(scope, parameters);
            case 10:
                return DOMCommonsDI.provideCustomerInfoInteractor(scope, parameters);
            case 11:
                return DOMCommonsDI.provideSignInUseCase(scope, parameters);
            case 12:
                return DOMCommonsDI.provideRecaptchaTokenProvider(scope, parameters);
            case 13:
                return DOMCommonsDI.provideSignUpCustomerUseCase(scope, parameters);
            case 14:
                return DOMCommonsDI.provideAutoAssignStoreUseCase(scope, parameters);
            case 15:
                return DOMCommonsDI.provideStoreProfileUseCase(scope, parameters);
            case 16:
                return DOMCommonsDI.provideDealValidationsUseCase(scope, parameters);
            case 17:
                return DOMCommonsDI.provideRemoveConflictingDealsFromCartUseCase(scope, parameters);
            case 18:
                return DOMCommonsDI.provideVerifyUserIsProfiledUseCase(scope, parameters);
            case 19:
                return DOMCommonsDI.provideGetCartQuantityUseCase(scope, parameters);
            case 20:
                return DOMCommonsDI.provideGetCartUseCase(scope, parameters);
            case 21:
                return DOMCommonsDI.provideCartOperationsUseCase(scope, parameters);
            case 22:
                return DOMCommonsDI.provideAddStJudeToCartUseCase(scope, parameters);
            case 23:
                return DOMCommonsDI.provideUserSessionProvider(scope, parameters);
            case 24:
                return DOMCommonsDI.provideCartQuantityUseCase(scope, parameters);
            case 25:
                return DOMCommonsDI.provideGetTermsUseCase(scope, parameters);
            case 26:
                return DOMCommonsDI.provideClearDraftDealUseCase(scope, parameters);
            case 27:
                return DOMCommonsDI.provideClearSessionUseCase(scope, parameters);
            case 28:
                return DOMCommonsDI.provideNotificationsPermissionUseCase(scope, parameters);
            // Index 29 and every unlisted value, such as 30 or -5, build through
            // provideAutoTrackerOrderPageReleaseFlagUseCase.
            default:
                return DOMCommonsDI.provideAutoTrackerOrderPageReleaseFlagUseCase(scope, parameters);
        }
    }
}
