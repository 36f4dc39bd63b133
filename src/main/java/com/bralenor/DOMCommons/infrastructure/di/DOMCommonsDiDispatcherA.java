/*
 * Acts as one Function2 body for thirty DOMCommonsDI provider methods. Each instance stores one
 * index. invoke casts its two arguments to org.koin.core.scope.a and org.koin.core.parameter.a,
 * hands both unchanged to the provider that the index names, and returns what it builds as Object.
 * Instances share no state and differ only in their index, so registering a definition means
 * building an instance with the index of the wanted provider.
 */
package com.bralenor.domcommons.infrastructure.di;

import kotlin.jvm.functions.Function2;

// Routes a Koin definition lambda to the DOMCommonsDI factory selected by caseIndex.
public final class DOMCommonsDiDispatcherA implements Function2 {
    /**
     * Chosen once in the constructor and never changed. For example, an instance built with 9
     * always builds through provideGetDeliveryFeeUseCase.
     */
    public final int caseIndex;

    public DOMCommonsDiDispatcherA(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so wrongly typed arguments fail in the same way for
        // every index. Null values pass the casts and reach the provider as null.
        org.koin.core.scope.a scope = (org.koin.core.scope.a) obj;
        org.koin.core.parameter.a parameters = (org.koin.core.parameter.a) obj2;
        // Cases 0 through 28 each map one index to exactly one provider. The scope and parameters
        // are not inspected here, only passed along.
        switch (this.caseIndex) {
            case 0:
                return DOMCommonsDI.provideGetCampaignTilesByLocationUseCase(scope, parameters);
            case 1:
                return DOMCommonsDI.provideGetCartDataUseCase(scope, parameters);
            case 2:
                return DOMCommonsDI.provideEstimatedWaitMinutesFlagUseCase(scope, parameters);
            case 3:
                return DOMCommonsDI.provideCartAwareEstimatedFlagUseCase(scope, parameters);
            case 4:
                return DOMCommonsDI.provideSaveCartEstimatedWaitMinutesUseCase(scope, parameters);
            case 5:
                return DOMCommonsDI.provideNetworkConnectivityFlagUseCase(scope, parameters);
            case 6:
                return DOMCommonsDI.provideGetCartEstimatedWaitMinutesUseCase(scope, parameters);
            case 7:
                return DOMCommonsDI.provideCookieInteractor(scope, parameters);
            case 8:
                return DOMCommonsDI.provideGetStoredTimeUseCase(scope, parameters);
            case 9:
                return DOMCommonsDI.provideGetDeliveryFeeUseCase(scope, parameters);
            case 10:
                return DOMCommonsDI.provideCartCheckoutSavingsEnhancementsFlagUseCase(scope, parameters);
            case 11:
                return DOMCommonsDI.provideNonNullGeolocationUseCase(scope, parameters);
            case 12:
                return DOMCommonsDI.provideGetStepAndWaterfallUpsellNewTagUseCase(scope, parameters);
            case 13:
                return DOMCommonsDI.provideGetStoreProfileUseCase(scope, parameters);
            case 14:
                return DOMCommonsDI.provideRemoveClearDraftDealFlagUseCase(scope, parameters);
            case 15:
                return DOMCommonsDI.provideGetCMSMarketImageUseCase(scope, parameters);
            case 16:
                return DOMCommonsDI.provideFormatPriceUseCase(scope, parameters);
            case 17:
                return DOMCommonsDI.provideFormatPhoneUseCase(scope, parameters);
            case 18:
                return DOMCommonsDI.provideCookieJar(scope, parameters);
            case 19:
                return DOMCommonsDI.provideSliceSauceMenuPrice(scope, parameters);
            case 20:
                return DOMCommonsDI.provideSliceSauceMenuPriceDescription(scope, parameters);
            case 21:
                return DOMCommonsDI.provideGetWaterfallUpsellUseCase(scope, parameters);
            case 22:
                return DOMCommonsDI.provideCAALSACDisclosureFeatureFlagUseCase(scope, parameters);
            case 23:
                return DOMCommonsDI.provideLocalOrderUseCase(scope, parameters);
            case 24:
                return DOMCommonsDI.provideUpdateCartUseCase(scope, parameters);
            case 25:
                return DOMCommonsDI.provideGetUserLocationUseCase(scope, parameters);
            case 26:
                return DOMCommonsDI.provideRemoveDealUseCase(scope, parameters);
            case 27:
                return DOMCommonsDI.provideCartInteractorImplV2(scope, parameters);
            case 28:
                return DOMCommonsDI.provideCartDataProvider(scope, parameters);
            // Index 29 lands here, as does any unlisted value such as 30 or -1, so all of them
            // build through provideDOMSemaphore.
            default:
                return DOMCommonsDI.provideDOMSemaphore(scope, parameters);
        }
    }
}
