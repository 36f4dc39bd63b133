/*
 * Turns a stored index into a call on one of thirty DOMCommonsDI providers. The layout matches
 * DOMCommonsDiDispatcherA, but the table of targets is different. Each invoke casts its first
 * argument to org.koin.core.scope.a and its second to org.koin.core.parameter.a. It passes both
 * untouched to the selected provider and returns whatever that provider builds.
 */
package com.bralenor.domcommons.infrastructure.di;

import kotlin.jvm.functions.Function2;

// Routes a Koin definition lambda to the DOMCommonsDI factory selected by caseIndex.
public final class DOMCommonsDiDispatcherB implements Function2 {
    /**
     * The only field, and it never changes. For example, index 3 always resolves to
     * provideCartMapper and index 11 to provideErrorMapperFactory.
     */
    public final int caseIndex;

    /**
     * Stored as given, with no validation. Values outside 0 to 28 are noticed only by the switch,
     * which sends them to the default provider.
     */
    public DOMCommonsDiDispatcherB(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts happen once, up front, so the switch only selects. A mismatched argument
        // throws ClassCastException before any provider runs.
        org.koin.core.scope.a scope = (org.koin.core.scope.a) obj;
        org.koin.core.parameter.a parameters = (org.koin.core.parameter.a) obj2;
        // Indices 0 to 28 each name one provider. Renumbering a case changes which provider every
        // instance built with that number creates.
        switch (this.caseIndex) {
            case 0:
                return DOMCommonsDI.provideFullScreenDelegate(scope, parameters);
            case 1:
                return DOMCommonsDI.provideDialogListenerHandler(scope, parameters);
            case 2:
                return DOMCommonsDI.provideToastQueueHandler(scope, parameters);
            case 3:
                return DOMCommonsDI.provideCartMapper(scope, parameters);
            case 4:
                return DOMCommonsDI.provideUserSessionValidatorMapper(scope, parameters);
            case 5:
                return DOMCommonsDI.provideSegmentAndLanguageMapper(scope, parameters);
            case 6:
                return DOMCommonsDI.provideNonCriticalLoyaltyErrorUseCase(scope, parameters);
            case 7:
                return DOMCommonsDI.provideCustomerInfoGenericFetcher(scope, parameters);
            case 8:
                return DOMCommonsDI.provideProductMapper(scope, parameters);
            case 9:
                return DOMCommonsDI.provideFeesMapper(scope, parameters);
            case 10:
                return DOMCommonsDI.provideQuoteTransformer(scope, parameters);
            case 11:
                return DOMCommonsDI.provideErrorMapperFactory(scope, parameters);
            case 12:
                return DOMCommonsDI.provideCreateError(scope, parameters);
            case 13:
                return DOMCommonsDI.provideStepUpsellMapper(scope, parameters);
            case 14:
                return DOMCommonsDI.provideStepMapper(scope, parameters);
            case 15:
                return DOMCommonsDI.provideOrderUpsellToProductUpsellDataMapper(scope, parameters);
            case 16:
                return DOMCommonsDI.provideUpsellProductMapper(scope, parameters);
            case 17:
                return DOMCommonsDI.provideStoreProvider(scope, parameters);
            case 18:
                return DOMCommonsDI.provideGetSaucesUseCase(scope, parameters);
            case 19:
                return DOMCommonsDI.provideAddToCartDataMapper(scope, parameters);
            case 20:
                return DOMCommonsDI.provideCartOptInMapper(scope, parameters);
            case 21:
                return DOMCommonsDI.provideLocalOrderProductMapper(scope, parameters);
            case 22:
                return DOMCommonsDI.provideLocalUpsellForOrderMapper(scope, parameters);
            case 23:
                return DOMCommonsDI.provideWaterfallUpsellProductMapper(scope, parameters);
            case 24:
                return DOMCommonsDI.provideUpsellProductVariantMapper(scope, parameters);
            case 25:
                return DOMCommonsDI.provideCartProductFragmentMapper(scope, parameters);
            case 26:
                return DOMCommonsDI.provideFavoriteBuilderMapper(scope, parameters);
            case 27:
                return DOMCommonsDI.provideMenuUpsellMapper(scope, parameters);
            case 28:
                return DOMCommonsDI.provideWaterfallUpsellProvider(scope, parameters);
            // Covers 29 and every other unlisted index, all of which build through
            // provideInfoCampaignTileUIModelMapper.
            default:
                return DOMCommonsDI.provideInfoCampaignTileUIModelMapper(scope, parameters);
        }
    }
}
